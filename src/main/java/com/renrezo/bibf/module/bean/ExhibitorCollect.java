package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * A favourite exhibitor. id is the favourite record's id (used to cancel it), sourceId the
 * exhibitor's id.
 */
public class ExhibitorCollect {

    private String id;
    private String sourceId;
    private String name;
    private String logo;
    private String countryName;
    private int rec;
    private List<String> stands;
    private List<String> topSubject;

    public String getId() { return id; }
    public String getSourceId() { return sourceId; }
    public String getName() { return name; }
    public String getLogo() { return logo; }
    public String getCountryName() { return countryName; }
    public int getRec() { return rec; }
    public List<String> getStands() { return stands; }
    public List<String> getTopSubject() { return topSubject; }
}
