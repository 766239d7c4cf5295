package com.lanriza.kit.net;

/**
 * Business error reported by the server: the envelope's code was not the success code. The
 * message is the server's msg. Callers test the code (e.g. 90900 order limit, 90910 platform
 * repair, 10001 group buy) through {@link #getErrorCode()}.
 */
public class ApiException extends RuntimeException {

    private final int errorCode;
    private final String path;

    public ApiException(int errorCode, String message) {
        this(errorCode, message, null);
    }

    public ApiException(int errorCode, String message, String path) {
        super(message);
        this.errorCode = errorCode;
        this.path = path;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * The endpoint path the error came from, or null.
     */
    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "ApiException{code=" + errorCode + ", msg=" + getMessage() + ", path=" + path + '}';
    }
}
