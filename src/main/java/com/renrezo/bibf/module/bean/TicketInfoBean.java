package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * The ticket sale page (ticket/infos): fair names, venue info, notice (parts separated by "；")
 * and the ticket kinds on sale.
 */
public class TicketInfoBean {

    private String name;
    private String price;
    private String notice;
    private BookfairBean bookfair;
    private InfosBean infos;
    private List<DetailsBean> details;

    public String getName() { return name; }
    public String getPrice() { return price; }
    public String getNotice() { return notice; }
    public BookfairBean getBookfair() { return bookfair; }
    public InfosBean getInfos() { return infos; }
    public List<DetailsBean> getDetails() { return details; }

    /** The fair's name in English and Chinese. */
    public static class BookfairBean {
        private String en;
        private String zh;

        public String getEn() { return en; }
        public String getZh() { return zh; }
    }

    /** When and where the fair is held. */
    public static class InfosBean {
        private String holdtime;
        private String tips;
        private String venue;
        private String address;

        public String getHoldtime() { return holdtime; }
        public String getTips() { return tips; }
        public String getVenue() { return venue; }
        public String getAddress() { return address; }
    }

    /**
     * A ticket kind. startTime and deadline bound its sale window ("yyyy-MM-dd HH:mm:ss", GMT+8,
     * see PublicUtils.timeCompare) and timeTips is shown outside it; status false means sold out.
     * pos is the client-side list position.
     */
    public static class DetailsBean {
        private String name;
        private String tips;
        private String timeTips;
        private String startTime;
        private String deadline;
        private String productId;
        private String extId;
        private boolean status;
        private boolean expired;
        private PreferenceBean preference;
        private transient int pos;

        public String getName() { return name; }
        public String getTips() { return tips; }
        public String getTimeTips() { return timeTips; }
        public String getStartTime() { return startTime; }
        public String getDeadline() { return deadline; }
        public String getProductId() { return productId; }
        public String getExtId() { return extId; }
        public boolean isStatus() { return status; }
        public boolean isExpired() { return expired; }
        public PreferenceBean getPreference() { return preference; }
        public int getPos() { return pos; }
        public void setPos(int pos) { this.pos = pos; }
    }

    /** The price: the amount charged per person and the text shown for it. */
    public static class PreferenceBean {
        private double amount;
        private String price;

        public double getAmount() { return amount; }
        public String getPrice() { return price; }
    }
}
