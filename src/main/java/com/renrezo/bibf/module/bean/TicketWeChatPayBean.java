package com.renrezo.bibf.module.bean;

/**
 * The WeChat prepay order: the fields copied into the WeChat PayReq.
 */
public class TicketWeChatPayBean {

    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String paySign;

    public String getPrepayId() { return prepayId; }
    public String getNonceStr() { return nonceStr; }
    public String getTimeStamp() { return timeStamp; }
    public String getPaySign() { return paySign; }
}
