package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * An exchange (procurement) request as shown in its detail screen. contractId is the contact's
 * IM id, contract the contact's name.
 */
public class ProcurementInfo {

    private String contractId;
    private String contract;
    private String exhibitor;
    private String intro;
    private String email;
    private String cover;
    private String region;
    private String province;
    private List<String> language;
    private List<String> topSubject;
    private List<Subject> subject;

    public String getContractId() { return contractId; }
    public String getContract() { return contract; }
    public String getExhibitor() { return exhibitor; }
    public String getIntro() { return intro; }
    public String getEmail() { return email; }
    public String getCover() { return cover; }
    public String getRegion() { return region; }
    public String getProvince() { return province; }
    public List<String> getLanguage() { return language; }
    public List<String> getTopSubject() { return topSubject; }
    public List<Subject> getSubject() { return subject; }

    /** A subject name and the names of its sub-subjects. */
    public static class Subject {
        private String name;
        private List<String> children;

        public String getName() { return name; }
        public List<String> getChildren() { return children; }
    }
}
