/* Stand-in for OkGo's HttpException (com.lzy.okgo, not served): an answer with an HTTP error status. */
package com.lzy.okgo.model;

public class HttpException extends RuntimeException {
    private final int code;

    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
