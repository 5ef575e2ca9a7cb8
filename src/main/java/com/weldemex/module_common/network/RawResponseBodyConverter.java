/*
 * Reads the whole response body as a String; the unchecked cast to T holds because
 * RawConverterFactory creates it only for String.
 */
package com.weldemex.module_common.network;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class RawResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    RawResponseBodyConverter(){
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return (T)value.string();
    }
}
