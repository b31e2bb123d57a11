/*
 * Wraps one shared Gson instance with default settings behind static toJson and fromJson overloads
 * that pass their arguments straight through. The instance lives in a nested holder class, so it
 * is created on first use, and JVM class initialization makes that creation happen once even under
 * concurrent calls.
 */
package com.ixtalix.common.util;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {

	private static Gson create() {
		return GsonHolder.gson;
	}

	private static class GsonHolder {
		private static Gson gson = new Gson();
	}

	public static String toJson(Object value) {
		return create().toJson(value);
	}

	public static String toJson(Object value, Type type) {
		return create().toJson(value, type);
	}

	public static <T> T fromJson(JsonReader reader, Type typeOfT) {
		return create().fromJson(reader, typeOfT);
	}

	public static <T> T fromJson(Reader json, Class<T> classOfT) {
		return create().fromJson(json, classOfT);
	}

	public static <T> T fromJson(Reader json, Type typeOfT) {
		return create().fromJson(json, typeOfT);
	}

	public static <T> T fromJson(String json, Class<T> classOfT) {
		return create().fromJson(json, classOfT);
	}

	public static <T> T fromJson(String json, Type typeOfT) {
		return create().fromJson(json, typeOfT);
	}

}
