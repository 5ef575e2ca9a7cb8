/*
 * Registers with Retrofit to hand back response bodies as unparsed strings while still serialising
 * request bodies through Gson. Retrofit asks each registered factory in turn;
 * responseBodyConverter answers only for a String return type, while requestBodyConverter answers
 * for every type using a Gson adapter.
 */
package com.weldemex.module_common.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 获取 response result 没有处理过 raw string
 */
public class RawConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static RawConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static RawConverterFactory create(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new RawConverterFactory(gson);
    }

    private final Gson gson;

    private RawConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        if (type == String.class){
            return new RawResponseBodyConverter<>();
        }
        // Returning null declines the type, so Retrofit moves on to the next registered converter
        // factory for any response type other than String.
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
            Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // getAdapter resolves a Gson TypeAdapter for the declared parameter type, which the
        // request converter uses together with gson.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new RawRequestBodyConverter<>(gson, adapter);
    }
}
