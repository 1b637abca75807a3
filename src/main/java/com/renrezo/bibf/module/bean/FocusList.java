package com.renrezo.bibf.module.bean;

/**
 * A focus topic in the topic list; cloudId opens its detail.
 */
public class FocusList {

    private String cloudId;
    private String name;
    private String cover;
    private String intro;

    public String getCloudId() { return cloudId; }
    public String getName() { return name; }
    public String getCover() { return cover; }
    public String getIntro() { return intro; }
}
