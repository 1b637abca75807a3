/*
 * Holds the fields of a card message: a book card built by the five-argument constructor, or a
 * meeting or request card read from a custom element's JSON by the holders. Values are exposed
 * only through getters.
 */
package com.tencent.tim.view.chat.layout.message;

/**
 * JSON payload (UTF-8, in a TIMCustomElem) of the book (type 1), meeting (2) and meeting-request
 * (3) cards. Cover is a server-relative path; times are milliseconds.
 */
public class CustomElem {
    /**
     * Card kinds stored in type; MessageMeetingHolder handles the meeting kind.
     */
    public static final int TYPE_BOOK = 1;
    public static final int TYPE_MEETING = 2;
    public static final int TYPE_AUDIT = 3;

    private int type;
    private String contentId;
    private String contentTitle;
    private String publisher;
    private String contentClassify;
    private String cover;
    private String meetingId;
    /**
     * Meeting status, shown by MessageMeetingHolder only when msgDesc is empty.
     */
    private int status;
    /**
     * When not empty, this text replaces the status label on the card.
     */
    private String msgDesc;
    private long startTime;
    private long endTime;

    /**
     * Leaves every field at its Java default: 0 for type, status and times, null for the strings.
     */
    public CustomElem() {
    }

    /**
     * A book card; {@code publisher} is shown as the book's author line.
     */
    public CustomElem(String contentId, String contentTitle, String cover, String publisher, String contentClassify) {
        // The type is fixed to TYPE_BOOK, and the meeting fields (meetingId, status, msgDesc,
        // times) stay 0 or null.
        this.type = TYPE_BOOK;
        this.contentId = contentId;
        this.contentTitle = contentTitle;
        this.cover = cover;
        this.publisher = publisher;
        this.contentClassify = contentClassify;
    }

    public int getType() {
        return type;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getContentClassify() {
        return contentClassify;
    }

    public String getCover() {
        return cover;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public int getStatus() {
        return status;
    }

    public String getMsgDesc() {
        return msgDesc;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
