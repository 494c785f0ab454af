/*
 * Retrofit converter that parses an HTTP response body into a T by streaming its characters
 * through a Gson JsonReader into the given TypeAdapter.
 */
package com.ixretec.ixretec.api.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class CustomGsonResposeBodyConverter<T> implements Converter<ResponseBody, T> {
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  CustomGsonResposeBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T convert(ResponseBody value) throws IOException {
    // Creating the reader through Gson applies that instance's reader settings.
    JsonReader jsonReader = gson.newJsonReader(value.charStream());


    try {

      return adapter.read(jsonReader);

    }  finally {
      // Closing in finally releases the body even when parsing throws.
      value.close();
    }

  }
}
