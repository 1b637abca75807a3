/*
 * Holds the list of industry labels from the metadata response, read through getList.
 */
package com.renrezo.bibf.module.bean;

import java.util.List;

/**
 * The industry labels (meta/list/industries).
 */
public class IndustryLabel {

    private List<Industry> list;

    public List<Industry> getList() { return list; }
}
