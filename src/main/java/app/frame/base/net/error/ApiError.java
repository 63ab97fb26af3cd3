package app.frame.base.net.error;

/**
 * A failed answer of the server: its code and message.
 */
public class ApiError {

    private final int code;

    private final String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
