/* Stand-in for OkGo's CallAdapter (com.lzy.okgo, not served): turns a Call into what the caller wants (e.g. an Observable). */
package com.lzy.okgo.adapter;

public interface CallAdapter<T, R> {
    R adapt(Call<T> call);
}
