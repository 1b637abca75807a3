/*
 * Holds an exhibitor's name, logo, booth list, count, sort key and id, and parcels them for
 * transfer between Android components. It also formats the booth list into a one-line label in
 * Chinese or English, chosen by the current locale. The Parcel constructor and writeToParcel must
 * keep the same field order.
 */
package com.renrezo.bibf.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrezo.core.componets.LocaleHelper;

import java.util.List;

public class OfflineExhibitor implements Parcelable {

    private String name;
    private String exLogo;
    private List<String> stand;
    private int count;
    private String sort;
    private String id;

    /**
     * Picks the label prefix from LocaleHelper.isEn(), then joins the booths with a full-width
     * comma, with no separator after the last one. For example, booths A1 and B2 in English give
     * "Booth Number: A1，B2". A null or empty list leaves only the prefix and ": ".
     */
    public String getStandsDesc() {
        String cnDesc = "展台号";
        String enDesc = "Booth Number";
        StringBuilder desc = new StringBuilder(LocaleHelper.isEn() ? enDesc : cnDesc).append(": ");
        if (stand != null && !stand.isEmpty()) {
            for (int i = 0; i < stand.size(); i++) {
                desc.append(stand.get(i));
                if (i != stand.size() - 1) {
                    desc.append("，");
                }
            }
        }
        return desc.toString();
    }

    protected OfflineExhibitor(Parcel in) {
        name = in.readString();
        exLogo = in.readString();
        // createStringArrayList pairs with writeStringList in writeToParcel, and a null list
        // written there reads back as null.
        stand = in.createStringArrayList();
        count = in.readInt();
        sort = in.readString();
        id = in.readString();
    }

    public static final Creator<OfflineExhibitor> CREATOR = new Creator<OfflineExhibitor>() {
        @Override
        public OfflineExhibitor createFromParcel(Parcel in) {
            return new OfflineExhibitor(in);
        }

        @Override
        public OfflineExhibitor[] newArray(int size) {
            return new OfflineExhibitor[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExLogo() {
        return exLogo;
    }

    public void setExLogo(String exLogo) {
        this.exLogo = exLogo;
    }

    public List<String> getStand() {
        return stand;
    }

    public void setStand(List<String> stand) {
        this.stand = stand;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(exLogo);
        dest.writeStringList(stand);
        dest.writeInt(count);
        dest.writeString(sort);
        dest.writeString(id);
    }
}
