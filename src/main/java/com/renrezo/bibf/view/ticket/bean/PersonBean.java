package com.renrezo.bibf.view.ticket.bean;

/**
 * One person sent to the identity check (ticket/verify): ID type (1 = ID card), ID number, name.
 */
public class PersonBean {

    public int type;
    public String idNo;
    public String name;

    public PersonBean(int type, String idNo, String name) {
        this.type = type;
        this.idNo = idNo;
        this.name = name;
    }
}
