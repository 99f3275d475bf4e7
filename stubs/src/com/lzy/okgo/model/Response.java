// Stand-in for OkGo's Response (not served by the registry): the reply body with its HTTP status message.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final String message;

    public Response(T body, String message) {
        this.body = body;
        this.message = message;
    }

    public T body() {
        return body;
    }

    /**
     * The HTTP status message, or the failure's message when no reply came.
     */
    public String message() {
        return message;
    }
}
