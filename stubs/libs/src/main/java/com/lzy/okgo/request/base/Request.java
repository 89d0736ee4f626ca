/* Stand-in for OkGo's Request (com.lzy.okgo, not served): url, params, headers, tag and converter of one call. */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final HttpHeaders headers = new HttpHeaders();
    protected Object tag;
    protected Converter<T> converter;

    protected Request(String url) {
        this.url = url;
    }

    /** Adds the params; with isReplace false a key already set keeps its value. */
    public R params(Map<String, String> map, boolean... isReplace) {
        boolean replace = isReplace.length == 0 || isReplace[0];
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (e.getValue() == null) continue;
                if (replace || !params.containsKey(e.getKey())) params.put(e.getKey(), e.getValue());
            }
        }
        return (R) this;
    }

    public R headers(HttpHeaders httpHeaders) {
        headers.put(httpHeaders);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(new DefaultCall());
    }

    protected abstract okhttp3.Request.Builder generateRequest();

    private okhttp3.Request build() {
        okhttp3.Request.Builder b = generateRequest();
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) b.header(e.getKey(), e.getValue());
        if (tag != null) b.tag(Object.class, tag);
        return b.build();
    }

    private class DefaultCall implements Call<T> {
        private volatile okhttp3.Call rawCall;
        private volatile boolean canceled;

        @Override
        public Response<T> execute() {
            okhttp3.Response raw = null;
            try {
                rawCall = OkGo.getInstance().getOkHttpClient().newCall(build());
                if (canceled) rawCall.cancel();
                raw = rawCall.execute();
                // Any status outside 2xx becomes an HttpException here, while OkGo fails only on
                // 404 and 5xx and hands every other status to the converter.
                if (!raw.isSuccessful()) {
                    return Response.error(new HttpException(raw.code(), raw.message()), raw);
                }
                if (converter == null) throw new IllegalStateException("no converter set");
                return Response.success(converter.convertResponse(raw), raw);
            } catch (Throwable e) {
                return Response.error(e, raw);
            } finally {
                if (raw != null) raw.close();
            }
        }

        @Override
        public void cancel() {
            canceled = true;
            if (rawCall != null) rawCall.cancel();
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }
    }
}
