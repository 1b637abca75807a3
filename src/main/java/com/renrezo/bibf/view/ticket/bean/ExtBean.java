package com.renrezo.bibf.view.ticket.bean;

/**
 * The ticket kind's extension id in the purchase body.
 */
public class ExtBean {

    public String extId;

    public ExtBean(String extId) {
        this.extId = extId;
    }
}
