/*
 * Stand-in for the App Engine Cloud Endpoints backend of the app, which cannot be had here.
 *
 * It answers, on 127.0.0.1, the paths used by the client classes under
 * com.quarefen.yoreciclable.server and com.appspot.steadfast_baton_708.recyclableEnBeanEndpoint.
 * It starts empty and keeps in memory what it is sent. Start it by hand with
 *   java -cp <class path> com.quarefen.yoreciclable.backend.EndpointsServer [port]
 * and point the app at the printed root URL with -Dyoreciclable.endpoints.root=<root URL>.
 */
package com.quarefen.yoreciclable.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Serves each request under /_ah/api/ with handle(), which decodes the path and query, reads the
 * JSON body (gunzipped when the request says gzip) and hands them to route(). route() picks an
 * in-memory list by API name and path: null becomes 404, NO_CONTENT becomes 204, and anything else
 * becomes a 200 JSON reply. handle() and the accessors share one lock, so the lists and the single
 * id counter change one request at a time.
 */
public final class EndpointsServer {

  /** A device registered through registration/v1. */
  public record DeviceRegistration(String regId, String language) {}

  /** A message sent through messaging/v1; to is "device", "en" (all English) or "es" (all Spanish). */
  public record SentMessage(String to, String text) {}

  private static final String ROOT_PATH = "/_ah/api/";
  private static final DateTimeFormatter RFC_3339 =
      DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
  /** Route result meaning 204 No Content (the void methods). */
  private static final JsonElement NO_CONTENT = JsonNull.INSTANCE;

  private final Gson gson = new Gson();
  private final HttpServer server;
  private long nextId = 1;

  private final List<JsonObject> englishMaterials = new ArrayList<>();
  private final List<JsonObject> spanishMaterials = new ArrayList<>();
  private final Map<String, List<JsonObject>> languageMaterials = new HashMap<>();
  private final List<JsonObject> deleteRequests = new ArrayList<>();
  private final List<JsonObject> places = new ArrayList<>();
  private final List<JsonObject> recyclableEnBeans = new ArrayList<>();
  private final List<DeviceRegistration> registrations = new ArrayList<>();
  private final List<SentMessage> messages = new ArrayList<>();

  /** @param port the port on 127.0.0.1, or 0 for a free one */
  public EndpointsServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext(ROOT_PATH, this::handle);
  }

  public static void main(String[] args) throws IOException {
    EndpointsServer endpoints = new EndpointsServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    endpoints.start();
    System.out.println("Endpoints stand-in listening at " + endpoints.rootUrl());
  }

  public void start() {
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  /** The root URL to give the clients' setRootUrl, e.g. http://127.0.0.1:PORT/_ah/api/. */
  public String rootUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT_PATH;
  }

  public synchronized List<JsonObject> englishMaterials() {
    return new ArrayList<>(englishMaterials);
  }

  public synchronized List<JsonObject> spanishMaterials() {
    return new ArrayList<>(spanishMaterials);
  }

  public synchronized List<JsonObject> languageMaterials(String language) {
    return new ArrayList<>(languageMaterials.getOrDefault(language, List.of()));
  }

  public synchronized List<JsonObject> deleteRequests() {
    return new ArrayList<>(deleteRequests);
  }

  public synchronized List<JsonObject> places() {
    return new ArrayList<>(places);
  }

  public synchronized List<JsonObject> recyclableEnBeans() {
    return new ArrayList<>(recyclableEnBeans);
  }

  public synchronized List<DeviceRegistration> registrations() {
    return new ArrayList<>(registrations);
  }

  public synchronized List<SentMessage> messages() {
    return new ArrayList<>(messages);
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    try {
      List<String> path = new ArrayList<>();
      for (String segment : exchange.getRequestURI().getRawPath().substring(ROOT_PATH.length()).split("/")) {
        // A literal + stays a + in a path; only %XX escapes are decoded.
        path.add(URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8));
      }
      Map<String, String> query = new HashMap<>();
      String rawQuery = exchange.getRequestURI().getRawQuery();
      if (rawQuery != null) {
        for (String pair : rawQuery.split("&")) {
          String[] nameValue = pair.split("=", 2);
          query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
              nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
      }
      JsonElement answer;
      try {
        answer = route(exchange.getRequestMethod(), path, query, readBody(exchange));
      } catch (RuntimeException e) {
        // A malformed body, date or number.
        exchange.sendResponseHeaders(400, -1);
        return;
      }
      // Errors go out with no body, unlike Cloud Endpoints, which answers a bad request or unknown
      // path with a JSON error object.
      if (answer == null) {
        exchange.sendResponseHeaders(404, -1);
      } else if (answer == NO_CONTENT) {
        exchange.sendResponseHeaders(204, -1);
      } else {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(bytes);
        }
      }
    } finally {
      exchange.close();
    }
  }

  /** The JSON body, or null when there is none. The clients gzip their bodies. */
  private static JsonObject readBody(HttpExchange exchange) throws IOException {
    InputStream in = exchange.getRequestBody();
    if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
      in = new GZIPInputStream(in);
    }
    String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    return text.isBlank() ? null : JsonParser.parseString(text).getAsJsonObject();
  }

  /** The answer: a JSON element, NO_CONTENT, or null for 404. */
  private JsonElement route(String method, List<String> p, Map<String, String> q, JsonObject body) {
    boolean get = method.equals("GET");
    boolean post = method.equals("POST");
    if (p.size() < 3 || !p.get(1).equals("v1")) {
      return null;
    }
    String api = p.get(0);
    List<String> rest = p.subList(2, p.size());
    switch (api) {
      case "materialBeanEnglishApi":
      case "materialBeanEspanishApi": {
        List<JsonObject> store = api.equals("materialBeanEnglishApi") ? englishMaterials : spanishMaterials;
        String listName = api.equals("materialBeanEnglishApi") ? "englishList" : "spanishList";
        if (rest.equals(List.of("materials")) && get) {
          return materialResponse(listName, store, null);
        }
        if (rest.equals(List.of("materials", "bydate")) && get) {
          return materialResponse(listName, store, parseDate(q.get("date")));
        }
        if (rest.equals(List.of("materials")) && post) {
          return insertMaterial(store, body);
        }
        return null;
      }
      case "materialBeanLanguagesApi": {
        if (rest.size() < 2 || !rest.get(0).equals("materials")) {
          return null;
        }
        List<JsonObject> store = languageMaterials.computeIfAbsent(rest.get(1), k -> new ArrayList<>());
        if (rest.size() == 2 && get) {
          return materialResponse("languageList", store, null);
        }
        if (rest.size() == 3 && rest.get(2).equals("bydate") && get) {
          return materialResponse("languageList", store, parseDate(q.get("date")));
        }
        if (rest.size() == 2 && post) {
          JsonObject material = new JsonObject();
          material.addProperty("name", q.get("name"));
          material.addProperty("isRecyclable", Integer.valueOf(q.get("type")));
          return insertMaterial(store, material);
        }
        return null;
      }
      case "materialDeleteableBeanApi": {
        if (rest.equals(List.of("deleteables")) && post) {
          JsonObject request = withNewId(body);
          deleteRequests.add(request);
          return cheer("Delete request saved: " + name(request));
        }
        if (rest.size() == 2 && rest.get(0).equals("deleteables") && get) {
          List<JsonObject> items = new ArrayList<>();
          for (JsonObject request : deleteRequests) {
            if (rest.get(1).equals(string(request, "language"))) {
              items.add(request);
            }
          }
          return collection(items);
        }
        return null;
      }
      case "materialPlacesSpanishBeanApi": {
        if (rest.equals(List.of("places")) && post) {
          JsonObject place = withNewId(body);
          places.add(place);
          return place;
        }
        if (rest.equals(List.of("places")) && get) {
          List<JsonObject> items = new ArrayList<>();
          for (JsonObject place : places) {
            if (q.get("country").equals(string(place, "pais")) && q.get("place").equals(string(place, "lugar"))) {
              items.add(place);
            }
          }
          return collection(items);
        }
        return null;
      }
      case "registration": {
        if (rest.size() == 3 && rest.get(0).equals("registerDevice") && post) {
          registrations.add(new DeviceRegistration(rest.get(1), rest.get(2)));
          return NO_CONTENT;
        }
        return null;
      }
      case "messaging": {
        if (rest.size() != 2 || !post) {
          return null;
        }
        String to = switch (rest.get(0)) {
          case "sendMessage" -> "device";
          case "sendMessageToAllEn" -> "en";
          case "sendMessageToAllEs" -> "es";
          default -> null;
        };
        if (to == null) {
          return null;
        }
        messages.add(new SentMessage(to, rest.get(1)));
        return NO_CONTENT;
      }
      case "recyclableEnBeanEndpoint": {
        if (rest.equals(List.of("recyclableenbeancollection")) && get) {
          return collection(recyclableEnBeans);
        }
        if (rest.equals(List.of("recyclableenbean")) && post) {
          JsonObject bean = withNewId(body);
          recyclableEnBeans.add(bean);
          return bean;
        }
        if (rest.size() == 2 && rest.get(0).equals("recyclableenbean") && get) {
          for (JsonObject bean : recyclableEnBeans) {
            if (rest.get(1).equals(string(bean, "id"))) {
              return bean;
            }
          }
          return null;
        }
        return null;
      }
      default:
        return null;
    }
  }

  /** Stores a copy of the material with a new id and a creationDay of now. */
  private JsonObject insertMaterial(List<JsonObject> store, JsonObject material) {
    JsonObject stored = withNewId(material);
    stored.addProperty("creationDay", RFC_3339.format(Instant.now()));
    store.add(stored);
    return cheer("Material saved: " + name(stored));
  }

  /** The materials created after since (all when since is null), with updateDay = now. */
  private static JsonObject materialResponse(String listName, List<JsonObject> store, Instant since) {
    JsonArray list = new JsonArray();
    for (JsonObject material : store) {
      if (since == null || Instant.parse(string(material, "creationDay")).isAfter(since)) {
        list.add(material);
      }
    }
    JsonObject response = new JsonObject();
    response.add(listName, list);
    response.addProperty("updateDay", RFC_3339.format(Instant.now()));
    return response;
  }

  private JsonObject withNewId(JsonObject body) {
    JsonObject stored = body == null ? new JsonObject() : body.deepCopy();
    // Ids travel as JSON strings (@JsonString Long on the client side).
    stored.addProperty("id", String.valueOf(nextId++));
    return stored;
  }

  private static JsonObject collection(List<JsonObject> items) {
    JsonArray array = new JsonArray();
    items.forEach(array::add);
    JsonObject collection = new JsonObject();
    collection.add("items", array);
    return collection;
  }

  private static JsonObject cheer(String message) {
    JsonObject cheer = new JsonObject();
    cheer.addProperty("message", message);
    return cheer;
  }

  private static Instant parseDate(String rfc3339) {
    return OffsetDateTime.parse(rfc3339).toInstant();
  }

  private static String name(JsonObject object) {
    return string(object, "name");
  }

  private static String string(JsonObject object, String member) {
    JsonElement value = object.get(member);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }
}
