/*
 * A response wrapper of a code, a message and a typed payload, read through getters only; code
 * starts at 0.
 */
package com.sytelor.business.beans;

public class BaseResponse<T> {

    private int code = 0;
    private String message;
    private T data;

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
