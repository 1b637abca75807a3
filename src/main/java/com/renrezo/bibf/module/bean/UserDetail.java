package com.renrezo.bibf.module.bean;

/**
 * An IM peer's profile (user/detail): names and, for exhibitor users, the exhibitor's name and id
 * (sourceId).
 */
public class UserDetail {

    private String userNameCn;
    private String userNameEn;
    private String exhibitorName;
    private String sourceId;
    private boolean exhibitorUser;

    public String getUserNameCn() { return userNameCn; }
    public String getUserNameEn() { return userNameEn; }
    public String getExhibitorName() { return exhibitorName; }
    public String getSourceId() { return sourceId; }
    public boolean isExhibitorUser() { return exhibitorUser; }
}
