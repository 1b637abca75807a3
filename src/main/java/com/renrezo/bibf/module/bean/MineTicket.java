/*
 * Carries one ticket record of ten fields (a creation time, the ints total, expired and paid, an
 * amount, a batch number, bearers, a pay currency, and an entry start and end) and lets Android
 * pass it between components as a Parcel. writeToParcel and the Parcel constructor must write and
 * read the fields in the same order and with the same types. CREATOR rebuilds instances from that
 * stream.
 */
package com.renrezo.bibf.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MineTicket implements Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them: long, int, double, string, two
     * ints, then four strings. Adding or moving a field in one method without the other shifts
     * every later read.
     */
    protected MineTicket(Parcel in) {
        created_time = in.readLong();
        total = in.readInt();
        amount = in.readDouble();
        batch_no = in.readString();
        expired = in.readInt();
        paid = in.readInt();
        bearers = in.readString();
        pay_currency = in.readString();
        entry_start = in.readString();
        entry_end = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel the class; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<MineTicket> CREATOR = new Creator<MineTicket>() {
        @Override
        public MineTicket createFromParcel(Parcel in) {
            return new MineTicket(in);
        }

        @Override
        public MineTicket[] newArray(int size) {
            return new MineTicket[size];
        }
    };

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getBatch_no() {
        return batch_no;
    }

    public void setBatch_no(String batch_no) {
        this.batch_no = batch_no;
    }

    public int getExpired() {
        return expired;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

    public int getPaid() {
        return paid;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }

    public String getBearers() {
        return bearers;
    }

    public void setBearers(String bearers) {
        this.bearers = bearers;
    }

    public String getPay_currency() {
        return pay_currency;
    }

    public void setPay_currency(String pay_currency) {
        this.pay_currency = pay_currency;
    }

    public String getEntry_start() {
        return entry_start;
    }

    public void setEntry_start(String entry_start) {
        this.entry_start = entry_start;
    }

    public String getEntry_end() {
        return entry_end;
    }

    public void setEntry_end(String entry_end) {
        this.entry_end = entry_end;
    }

    private long created_time;

    private int total;
    private double amount;
    private String batch_no;
    private int expired;
    private int paid;
    private String bearers;
    private String pay_currency;
    private String entry_start;
    private String entry_end;

    /**
     * The order here defines the layout the Parcel constructor relies on. String fields may be
     * null, since Parcel.writeString accepts null and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(created_time);
        dest.writeInt(total);
        dest.writeDouble(amount);
        dest.writeString(batch_no);
        dest.writeInt(expired);
        dest.writeInt(paid);
        dest.writeString(bearers);
        dest.writeString(pay_currency);
        dest.writeString(entry_start);
        dest.writeString(entry_end);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
