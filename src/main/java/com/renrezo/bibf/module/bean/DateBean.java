package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * Days of the fair calendar (aggregate/event/datezone). The screen pads the list with days of its
 * own, so it must stay modifiable.
 */
public class DateBean {

    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    /** day is "yyyy-MM-dd"; exists tells whether any event falls on it. */
    public static class ListBean {
        private String day;
        private boolean exists;

        public ListBean(String day, boolean exists) {
            this.day = day;
            this.exists = exists;
        }

        public String getDay() { return day; }
        public boolean isExists() { return exists; }
    }
}
