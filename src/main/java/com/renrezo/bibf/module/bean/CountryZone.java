package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * Countries with their phone codes (meta/list/country/zone); China ("86") carries its provinces
 * as children.
 */
public class CountryZone {

    private List<Zone> list;

    public List<Zone> getList() { return list; }

    /** zone is the dial code without "+", e.g. "86". */
    public static class Zone {
        private int id;
        private String name;
        private String zone;
        private List<Zone> children;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getZone() { return zone; }
        public List<Zone> getChildren() { return children; }
    }
}
