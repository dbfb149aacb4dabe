package com.renvotor.lazybearuser.base;

/**
 * The wrapper of every server answer, read by Gson: {"success":..,"message":..,"data":..}.
 * Field names must match the response keys.
 *
 * @param <T> the type of data: a bean, a list of beans, a String or a list of Strings
 */
public class BaseBean<T> {

    /**
     * False when the server refused the call; message then says why.
     */
    private boolean success;
    private String message;
    /**
     * Null when the key is absent or null; callers check before use.
     */
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
