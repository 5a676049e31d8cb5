/*
 * Checked exception that carries a numeric code beside its message; the code stays 0 when the
 * no-argument constructor is used.
 */
package io.swagger.client;

/**
 * Error raised while a request is built or queued, with an HTTP-like status code.
 */
public class ApiException extends Exception {
    private int code = 0;

    public ApiException() {
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
