/*
 * Holds one exhibitor's profile as read-only fields: contact data, the live stream flag and
 * address, the stands, whether the events tab shows, and an optional intro video nested in
 * ExhibitorVideoBean.
 */
package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * Exhibitor detail (exhibitor/info). live 1 means the exhibitor is streaming at liveUrl; showEvent
 * tells whether the events tab is shown.
 */
public class ExhibitorDetail {

    private String name;
    private String logoUrl;
    private String intro;
    private String contactPerson;
    private String email;
    private String website;
    private String country;
    private String publishText;
    /**
     * An unset live reads 0 rather than 1.
     */
    private int live;
    private String liveUrl;
    private List<String> stands;
    /**
     * A primitive boolean, so an absent value reads false and the events tab stays hidden.
     */
    private boolean showEvent;
    /**
     * Reads null when no video object was filled, so check it before reading its fields.
     */
    private ExhibitorVideoBean exhibitorVideo;

    public String getName() { return name; }
    public String getLogoUrl() { return logoUrl; }
    public String getIntro() { return intro; }
    public String getContactPerson() { return contactPerson; }
    public String getEmail() { return email; }
    public String getWebsite() { return website; }
    public String getCountry() { return country; }
    public String getPublishText() { return publishText; }
    public int getLive() { return live; }
    public String getLiveUrl() { return liveUrl; }
    public List<String> getStands() { return stands; }
    public boolean isShowEvent() { return showEvent; }
    public ExhibitorVideoBean getExhibitorVideo() { return exhibitorVideo; }

    /** The exhibitor's intro video; url and cover may be relative paths. */
    public static class ExhibitorVideoBean {
        private String title;
        private String videoCover;
        /**
         * videoTime is kept as text; nothing here parses it into a number.
         */
        private String videoTime;
        private String videoUrl;

        public String getTitle() { return title; }
        public String getVideoCover() { return videoCover; }
        public String getVideoTime() { return videoTime; }
        public String getVideoUrl() { return videoUrl; }
    }
}
