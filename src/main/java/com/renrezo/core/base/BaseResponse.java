package com.renrezo.core.base;

/**
 * Envelope of every server answer: {"code": 0, "message": "...", "data": {...}}. Code 0 (or 200) is
 * success; CODE_TOKEN_EXPIRED means the session token is no longer valid.
 */
public class BaseResponse<T> {
    public static final int CODE_TOKEN_EXPIRED = 401;

    private int code;
    private String message;
    private T data;
    /** Set by the app on its own copies to tell them apart; not part of the JSON. */
    private transient int tag;
    private transient String id;

    public BaseResponse() {
    }

    public BaseResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isOk() {
        return code == 0 || code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
