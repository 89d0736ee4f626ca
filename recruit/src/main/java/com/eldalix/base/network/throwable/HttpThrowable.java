/*
 * Checked exception that carries a numeric error type and a message for the user. The constructor
 * folds HTTP 401 into TOKEN_EXPIRED, so callers test one value for an expired login.
 */
package com.eldalix.base.network.throwable;

/**
 * 请求失败：errorType 为错误类型（-1 登录已过期），message 为给用户看的提示
 */
public class HttpThrowable extends Exception {

    /**
     * 登录过期
     */
    public static final int TOKEN_EXPIRED = -1;

    public int errorType;
    /**
     * This field hides Throwable's message, but getMessage() returns the same text because it is
     * also passed to super.
     */
    public String message;

    public HttpThrowable(int errorType, String message, Throwable throwable) {
        super(message, throwable);
        // 服务端 401 表示令牌无效或已过期
        this.errorType = errorType == 401 ? TOKEN_EXPIRED : errorType;
        this.message = message;
    }
}
