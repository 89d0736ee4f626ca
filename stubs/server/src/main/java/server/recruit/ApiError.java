package server.recruit;

/**
 * A refused request: answered as the envelope {code, msg, data null} (401 = not logged in / token expired).
 */
public class ApiError extends Exception {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
