/*
 * Carries one server answer through three read-only getters; nothing here sets the fields.
 * ResponseCode.SUCCESS holds the 0 that BaseViewModel.runRequest compares code against, so every
 * other value, negative ones included, counts as a failure.
 */
package com.bradevel.loveknow.base;

/**
 * The envelope of every non-streaming answer: {"code": int, "message": string, "data": any}.
 * code 0 is success; MyResponseConverter has already decrypted data when it arrives here.
 * Java, so that Kotlin callers can use both {@code response.code} and {@code response.getCode()}.
 */
public class BaseResponse<T> {

    private int code;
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

    public enum ResponseCode {
        SUCCESS(0);

        private final int code;

        ResponseCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
