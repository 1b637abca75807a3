package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * One of the user's own copyright exchange (procurement) entries.
 */
public class Procurement {

    private String id;
    private List<String> langNames;
    private List<String> topClassifyNames;

    public String getId() { return id; }
    public List<String> getLangNames() { return langNames; }
    public List<String> getTopClassifyNames() { return topClassifyNames; }
}
