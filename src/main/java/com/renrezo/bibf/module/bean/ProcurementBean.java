/*
 * Models a procurement search response with two int values, took and totalHits, and two lists of
 * ProcurementList entries. It also offers a Gson helper that parses a JSON array of such
 * responses.
 */
package com.renrezo.bibf.module.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProcurementBean {

    private int took;
    private int totalHits;
    private List<ProcurementList> documents;
    private List<ProcurementList> list;



    public static List<ProcurementBean> arrayProcurementBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type, which a plain
        // ArrayList.class would lose, so Gson builds ProcurementBean objects rather than maps.
        // Gson returns null for null or empty input.
        Type listType = new TypeToken<ArrayList<ProcurementBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public List<ProcurementList> getDocuments() {
        return documents;
    }

    public void setDocuments(List<ProcurementList> documents) {
        this.documents = documents;
    }

    public List<ProcurementList> getList() {
        return list;
    }

    public void setList(List<ProcurementList> list) {
        this.list = list;
    }

    public int getTook() {
        return took;
    }

    public void setTook(int took) {
        this.took = took;
    }

    public int getTotalHits() {
        return totalHits;
    }

    public void setTotalHits(int totalHits) {
        this.totalHits = totalHits;
    }



}
