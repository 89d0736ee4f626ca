/* Stand-in for OkGo's Converter (com.lzy.okgo, not served): turns the raw OkHttp answer into T. */
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
