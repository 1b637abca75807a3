package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * Answer of the ticket holder identity check (not wrapped in BaseResponse): code 0 or 200 is
 * success, data has one entry per person checked.
 */
public class VerifyResultBean {

    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    /** verified 1 means the name matches the ID number; id is the request id of the check. */
    public static class DataBean {
        private int verified;
        private String id;

        public int getVerified() { return verified; }
        public String getId() { return id; }
    }
}
