/*
 * Converts an OkGo answer body into T with Gson, and turns a non-200 envelope into an
 * ApiException, so server-side failures reach callers as thrown errors.
 */
package com.elbenex.content.modulesystem.http.callback;

import com.elbenex.content.modulesystem.http.ApiException;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Parses the answer into T, the type given to the anonymous subclass
 * (new JsonCallback&lt;HttpResponse&lt;X&gt;&gt;() {}). An HttpResponse whose code is not 200 becomes an
 * ApiException carrying the server's msg.
 */
public abstract class JsonCallback<T> implements Converter<T> {
    private static final Gson GSON = new Gson();

    @Override
    public T convertResponse(Response response) throws Throwable {
        // T is read from the direct generic superclass, so this works only for a subclass that
        // fixes T itself, such as the anonymous new JsonCallback<HttpResponse<X>>() {}; a raw
        // subclass fails the cast.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        if (body == null) {
            throw new JsonParseException("empty answer");
        }
        T result = GSON.fromJson(body.charStream(), type);
        if (result == null) {
            throw new JsonParseException("empty answer");
        }
        if (result instanceof HttpResponse) {
            HttpResponse<?> httpResponse = (HttpResponse<?>) result;
            // Only an HttpResponse is checked; e.g. {"code":401,"msg":"m"} throws
            // ApiException(401, "m"), while a T of another type is returned without any code
            // check.
            if (httpResponse.code != 200) {
                throw new ApiException(httpResponse.code, httpResponse.msg);
            }
        }
        return result;
    }
}
