package com.renrezo.bibf.view.ticket.bean;

/**
 * A ticket holder in the purchase body: name, phone, ID type (1 = ID card), ID number and the
 * request id the identity check gave for this person.
 */
public class BindBean {

    public String name;
    public String phone;
    public int type;
    public String idNo;
    public String requestId;

    public BindBean(String name, String phone, int type, String idNo, String requestId) {
        this.name = name;
        this.phone = phone;
        this.type = type;
        this.idNo = idNo;
        this.requestId = requestId;
    }
}
