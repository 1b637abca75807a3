package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * An exchange entry being edited: language ids and names, subject ids and names, and per top
 * subject (publishing meta id) the ids of its picked children.
 */
public class ProcurementDetail {

    private List<Integer> langs;
    private List<String> langNames;
    private List<Integer> classify;
    private List<String> classifyNames;
    private List<Subjects> subjects;

    public List<Integer> getLangs() { return langs; }
    public List<String> getLangNames() { return langNames; }
    public List<Integer> getClassify() { return classify; }
    public List<String> getClassifyNames() { return classifyNames; }
    public List<Subjects> getSubjects() { return subjects; }

    /** A top subject and the ids of its picked children. */
    public static class Subjects {
        private int id;
        private List<Integer> children;

        public int getId() { return id; }
        public List<Integer> getChildren() { return children; }
    }
}
