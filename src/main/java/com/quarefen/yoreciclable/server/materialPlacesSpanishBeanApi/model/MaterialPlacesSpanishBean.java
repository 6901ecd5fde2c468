package com.quarefen.yoreciclable.server.materialPlacesSpanishBeanApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for MaterialPlacesSpanishBean.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the materialPlacesSpanishBeanApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class MaterialPlacesSpanishBean extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String address;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String horario;

  /**
   * The value may be {@code null}.
   */
  @Key @JsonString
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Float latitud;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Float longitud;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String lugar;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String materialTypes;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String name;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String pais;

  /**
   * @return value or {@code null} for none
   */
  public String getAddress() {
    return address;
  }

  /**
   * @param address address or {@code null} for none
   */
  public MaterialPlacesSpanishBean setAddress(String address) {
    this.address = address;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getHorario() {
    return horario;
  }

  /**
   * @param horario horario or {@code null} for none
   */
  public MaterialPlacesSpanishBean setHorario(String horario) {
    this.horario = horario;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    // @JsonString carries this Long as a JSON string, keeping full 64-bit precision through
    // parsers that use doubles.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public MaterialPlacesSpanishBean setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getLatitud() {
    // A Float holds about 7 significant digits. Near 40 degrees the step between values is 2^-18,
    // about 3.8e-6 degrees, or roughly 0.4 m of latitude.
    return latitud;
  }

  /**
   * @param latitud latitud or {@code null} for none
   */
  public MaterialPlacesSpanishBean setLatitud(Float latitud) {
    this.latitud = latitud;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getLongitud() {
    // This has the same single precision as latitud, so coordinates read back may differ slightly
    // from the values sent.
    return longitud;
  }

  /**
   * @param longitud longitud or {@code null} for none
   */
  public MaterialPlacesSpanishBean setLongitud(Float longitud) {
    this.longitud = longitud;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getLugar() {
    return lugar;
  }

  /**
   * @param lugar lugar or {@code null} for none
   */
  public MaterialPlacesSpanishBean setLugar(String lugar) {
    this.lugar = lugar;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMaterialTypes() {
    return materialTypes;
  }

  /**
   * @param materialTypes materialTypes or {@code null} for none
   */
  public MaterialPlacesSpanishBean setMaterialTypes(String materialTypes) {
    // This is one String, not a list. Any structure inside it is not parsed here.
    this.materialTypes = materialTypes;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getName() {
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public MaterialPlacesSpanishBean setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPais() {
    return pais;
  }

  /**
   * @param pais pais or {@code null} for none
   */
  public MaterialPlacesSpanishBean setPais(String pais) {
    this.pais = pais;
    return this;
  }

  @Override
  public MaterialPlacesSpanishBean set(String fieldName, Object value) {
    // GenericJson.set returns this same object, so the cast holds and chaining keeps the
    // MaterialPlacesSpanishBean type.
    return (MaterialPlacesSpanishBean) super.set(fieldName, value);
  }

  @Override
  public MaterialPlacesSpanishBean clone() {
    // The clone keeps the runtime class, so narrowing back cannot fail.
    return (MaterialPlacesSpanishBean) super.clone();
  }

}
