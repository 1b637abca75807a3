package com.renrezo.bibf.module.bean;

import androidx.annotation.NonNull;

/**
 * An industry label; the picker wheel shows toString(), i.e. the name.
 */
public class Industry {

    private int id;
    private String name;

    public int getId() { return id; }
    public String getName() { return name; }

    @NonNull
    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
