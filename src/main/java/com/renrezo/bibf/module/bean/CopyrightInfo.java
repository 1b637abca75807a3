package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * A favourite copyright book. id is the favourite record's id (used to cancel it), contentId the
 * book's id.
 */
public class CopyrightInfo {

    private String id;
    private String contentId;
    private String title;
    private String author;
    private String cover;
    private String sourceLogo;
    private String sourceName;
    private List<String> languageList;
    private List<String> stands;
    private List<String> topClassify;
    /**
     * rec is an int, so it reads 0 when unset.
     */
    private int rec;

    public String getId() { return id; }
    public String getContentId() { return contentId; }
    public String getTitle() { return title; }
    public String getAuthor() { return author; }
    public String getCover() { return cover; }
    public String getSourceLogo() { return sourceLogo; }
    public String getSourceName() { return sourceName; }
    public List<String> getLanguageList() { return languageList; }
    public List<String> getStands() { return stands; }
    public List<String> getTopClassify() { return topClassify; }
    public int getRec() { return rec; }
}
