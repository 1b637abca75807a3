package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * An exchange (procurement) request in the list: the exhibitor (name, logo), its contact and the
 * languages and subjects it asks for.
 */
public class ProcurementList {

    private String id;
    private String name;
    private String exLogo;
    private String contract;
    private String email;
    private List<String> language;
    private List<String> topSubject;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getExLogo() { return exLogo; }
    public String getContract() { return contract; }
    public String getEmail() { return email; }
    public List<String> getLanguage() { return language; }
    public List<String> getTopSubject() { return topSubject; }
}
