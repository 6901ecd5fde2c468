/*
 * Holds a static table from lower-case country names to lists of lower-case city or region names,
 * filled once when the class loads.
 */
package com.quarefen.yoreciclable.utils;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class CountryStorageUtil {
	/**
	 * Keys are accented lower-case spellings, so lookups must match exactly, for example "perú"
	 * rather than "peru".
	 */
	public static final String ESPANIA = "españa";
	public static final String CHILE = "chile";
	public static final String ARGENTINA = "argentina";
	public static final String PERU = "perú";
	/**
	 * Hashtable rejects null keys and values, and the Arrays.asList lists are fixed-size, so add
	 * or remove on them throws UnsupportedOperationException.
	 */
	public static Map<String, List<String>> countries = new Hashtable<String, List<String>>();

	static {

		// The puts use literals equal to the four constants above, so lookups by those constants
		// find these entries.
		countries.put(
				"argentina",
				Arrays.asList("buenos aires", "capital federal", "chaco",
						"chubut", "córdoba", "corrientes", "entre rios",
						"jujuy", "la pampa", "la rioja", "mendoza",
						"neuquén", "río negro", "salta", "san juan",
						"san luis", "santa cruz", "santa fe",
						"santiago del estero", "tierra del fuego", "tucumán"));
		countries.put(
				"chile",
				Arrays.asList("cabildo", "calera de tango", "concepción",
						"quilpué", "rancagua", "santiago", "talca", "viña del mar"));
		countries.put(
				"españa",
				Arrays.asList("barcelona", "madrid", "málaga", "sevilla","toledo", "valencia", "vigo", "zaragoza"));
		countries.put(
				"perú",
				Arrays.asList("ancash", "arequipa", "cajamarca", "callao","la libertad", "lima"));
	}

}
