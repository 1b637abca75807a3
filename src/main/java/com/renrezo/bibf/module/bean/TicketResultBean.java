package com.renrezo.bibf.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A ticket order (ticket/detail/{batchNo}). status 1 means the tickets are issued; createdTime is
 * epoch millis; notice parts are separated by "；"; details holds one ticket per person.
 */
public class TicketResultBean {

    private String batchNo;
    private long createdTime;
    private String mobile;
    private String notice;
    private String entryStart;
    private int status;
    private List<DetailsBean> details;

    public String getBatchNo() { return batchNo; }
    public long getCreatedTime() { return createdTime; }
    public String getMobile() { return mobile; }
    public String getNotice() { return notice; }
    public String getEntryStart() { return entryStart; }
    public int getStatus() { return status; }
    public List<DetailsBean> getDetails() { return details; }

    /**
     * One person's ticket; ticketInNo is the entry code shown as a QR code; currency "CNY" shows
     * ￥, any other $; exchange marks a ticket that can be handed on.
     */
    public static class DetailsBean implements Serializable {
        private String name;
        private String phone;
        private String idenNo;
        private String ticketNo;
        private String ticketInNo;
        private String entryStart;
        private String currency;
        private double amount;
        private boolean exchange;

        public String getName() { return name; }
        public String getPhone() { return phone; }
        public String getIdenNo() { return idenNo; }
        public String getTicketNo() { return ticketNo; }
        public String getTicketInNo() { return ticketInNo; }
        public String getEntryStart() { return entryStart; }
        public String getCurrency() { return currency; }
        public double getAmount() { return amount; }
        public boolean isExchange() { return exchange; }
    }
}
