package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * One page of the user's ticket orders and the mobile number they were bought with.
 */
public class MineTicketBean {

    private List<MineTicket> list;
    private String mobile;

    public List<MineTicket> getList() { return list; }
    public String getMobile() { return mobile; }
}
