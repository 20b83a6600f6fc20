package com.solnedex.elearning.support.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply: a code (200 on success, 403 when the session is refused), a message and the
 * data.
 */
public class GeneralModel<T> {

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    /**
     * Gson leaves this null when the reply has no data field, so check the code before reading it.
     */
    @SerializedName("data")
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
