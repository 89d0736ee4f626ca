package com.elbenex.content.modulesystem.http.response;

import java.io.Serializable;

/**
 * Envelope of every server answer: code 200 is success, msg tells what went wrong, data is the
 * answer itself.
 */
public class HttpResponse<T> implements Serializable {
    public int code;
    public String msg;
    public T data;
}
