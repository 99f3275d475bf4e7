// Stand-in for OkGo's Response (not served by the registry): the reply body with its HTTP code and message.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final int code;
    private final String message;

    public Response(T body, int code, String message) {
        this.body = body;
        this.code = code;
        this.message = message;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    /**
     * The HTTP status message, or the failure's message when no reply came.
     */
    public String message() {
        return message;
    }
}
