/*
 * Generic reply envelope. The SerializedName keys name the JSON fields it maps to, and T comes
 * from a TypeToken at the call site, such as BaseModel<User>. response stays null when the reply
 * has no "response" field, and, with no setter, it can only be filled from the reply.
 */
package io.swagger.client;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Envelope of every server reply: a status code, a message and the payload in "response".
 * A missing status reads as 0.
 */
public class BaseModel<T> implements Serializable {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message = null;

    @SerializedName("response")
    private T response = null;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "class BaseModel {\n" +
                "status: " + status + "\n" +
                "message: " + message + "\n" +
                "response: " + response + "\n" +
                "}\n";
    }
}
