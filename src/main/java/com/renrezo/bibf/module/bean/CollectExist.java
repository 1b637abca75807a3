/*
 * Gson model pairing an item id with a collected flag; arrayCollectExistFromData parses a JSON
 * array string into a list of them.
 */
package com.renrezo.bibf.module.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CollectExist {
    private String itemId;
    private boolean collect;

    /**
     * The TypeToken keeps the ArrayList<CollectExist> element type, which erasure would otherwise
     * lose. Gson fills the fields by their names, itemId and collect, and returns null for a null
     * or empty input string.
     */
    public static List<CollectExist> arrayCollectExistFromData(String str) {
        Type listType = new TypeToken<ArrayList<CollectExist>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
