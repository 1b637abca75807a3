/*
 * Wraps a single RecordsBean in a record field, with a getter and setter.
 */
package com.renrezo.bibf.module.bean;

public class RecordsDetail {

    private RecordsBean record;

    public RecordsBean getRecord() {
        return record;
    }

    public void setRecord(RecordsBean record) {
        this.record = record;
    }


}
