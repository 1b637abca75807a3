package com.renrezo.bibf.module.bean;

/**
 * Answer of the Alipay payment request (not wrapped in BaseResponse): code 0 or 200 is success,
 * data is then the order string handed to Alipay.
 */
public class TicketPayBean {

    private int code;
    private String data;
    private String message;

    public int getCode() { return code; }
    public String getData() { return data; }
    public String getMessage() { return message; }
}
