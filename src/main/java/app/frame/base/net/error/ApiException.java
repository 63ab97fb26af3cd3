package app.frame.base.net.error;

/**
 * A request that failed on the way (HTTP status, parsing, connection), with the code shown to the user.
 */
public class ApiException extends Exception {

    private final int code;

    public String message;

    public ApiException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
