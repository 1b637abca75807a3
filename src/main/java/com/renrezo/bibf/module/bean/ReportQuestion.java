package com.renrezo.bibf.module.bean;

/**
 * A reason offered on the chat report screen and whether the user ticked it.
 */
public class ReportQuestion {

    private final String title;
    private boolean checked;

    public ReportQuestion(String title) {
        this.title = title;
    }

    public String getTitle() { return title; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
