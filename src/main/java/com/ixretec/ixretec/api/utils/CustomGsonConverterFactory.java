/*
 * Supplies Retrofit with converters that map request and response bodies to and from JSON through
 * one shared Gson. For each body type, Gson's adapter is looked up when Retrofit asks for a
 * converter. Response converters always get that adapter, while request converters get it only if
 * it is a tree adapter and get null otherwise.
 */
package com.ixretec.ixretec.api.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter} which uses GSON to serialize instances of Java objects
 * to and from JSON.
 */
public final class CustomGsonConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static CustomGsonConverterFactory create() {
        // Uses a default Gson, so no custom serializers or deserializers are registered.
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static CustomGsonConverterFactory create(Gson gson) {
        return new CustomGsonConverterFactory(gson);
    }

    /**
     * Shared by every converter this factory returns.
     */
    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        // Fails here at setup rather than later during a conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Gson gives a TreeTypeAdapter when a JsonSerializer or JsonDeserializer is registered for
        // the type. A plain class with no registration gets a reflective adapter, so null is
        // passed instead.
        if(!(adapter instanceof TreeTypeAdapter) ){
            return new CustomGsonRequestBodyConverter<>(gson, null);
        }else {
            return new CustomGsonRequestBodyConverter<>(gson, adapter);
        }
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // The adapter is passed whatever its kind.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonResposeBodyConverter<>(gson, adapter);
    }
}
