/* Stand-in for OkGo's Call (com.lzy.okgo, not served): one runnable, cancelable request. */
package com.lzy.okgo.adapter;

import com.lzy.okgo.model.Response;

public interface Call<T> {
    /** Runs the request on the calling thread; failures come back inside the Response. */
    Response<T> execute();

    void cancel();

    boolean isCanceled();
}
