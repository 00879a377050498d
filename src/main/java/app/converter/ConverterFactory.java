/*
 * Retrofit asks this factory for every type and it never declines, so fastjson handles every body
 * it is asked to convert and later converter factories are not consulted.
 */
package app.converter;

import com.alibaba.fastjson.JSON;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads response bodies as JSON into the declared type (the envelope, OriginalModel) and writes
 * request bodies that are not already a RequestBody, such as the map bodies, as JSON.
 */
public final class ConverterFactory extends Converter.Factory {
    private static final MediaType JSON_TYPE = MediaType.get("application/json;charset=UTF-8");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            try {
                // The whole body is read into one string before parsing; the finally closes it
                // even when parsing throws.
                return JSON.parseObject(body.string(), type);
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // fastjson's default settings apply, so null fields are left out of the JSON.
        return value -> RequestBody.create(JSON.toJSONBytes(value), JSON_TYPE);
    }
}
