package com.renrezo.bibf.module.bean;

/**
 * The order created by a ticket purchase; batchNo identifies it for payment.
 */
public class OrderBean {

    private String batchNo;

    public String getBatchNo() { return batchNo; }
}
