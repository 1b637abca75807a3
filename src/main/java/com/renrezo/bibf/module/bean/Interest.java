/*
 * Gson model of a selectable interest with an id, a name, active and inactive icon URLs and a
 * checked flag. arrayInterestFromData parses a JSON array string into a list.
 */
package com.renrezo.bibf.module.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Interest {

    private String interestActiveIconUrl;
    private String interestDeactiveIconUrl;
    private String interestName;
    private int interestId;
    /**
     * Starts false when the JSON has no checked key. setChecked changes only this object, so
     * callers can track selection locally.
     */
    private boolean checked;

    /**
     * Same TypeToken parsing as the other beans. Because interestId is an int, Gson needs a
     * numeric JSON value for it, and a null or empty input returns null.
     */
    public static List<Interest> arrayInterestFromData(String str) {
        Type listType = new TypeToken<ArrayList<Interest>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public int getInterestId() {
        return interestId;
    }

    public void setInterestId(int interestId) {
        this.interestId = interestId;
    }

    public String getInterestName() {
        return interestName;
    }

    public void setInterestName(String interestName) {
        this.interestName = interestName;
    }

    public String getInterestActiveIconUrl() {
        return interestActiveIconUrl;
    }

    public void setInterestActiveIconUrl(String interestActiveIconUrl) {
        this.interestActiveIconUrl = interestActiveIconUrl;
    }

    public String getInterestDeactiveIconUrl() {
        return interestDeactiveIconUrl;
    }

    public void setInterestDeactiveIconUrl(String interestDeactiveIconUrl) {
        this.interestDeactiveIconUrl = interestDeactiveIconUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
