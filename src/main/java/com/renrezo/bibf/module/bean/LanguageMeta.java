package com.renrezo.bibf.module.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Language from meta/list/languages, also the Room table LanguageMeta. isCheck and index are
 * client-side state (picked, position in the picker list). Equal when the ids are, so a meta from
 * the network list matches the cached one.
 */
@Entity
public class LanguageMeta {

    @PrimaryKey
    private int id;
    private String name;
    private String nameCn;
    private String nameEn;
    private boolean isCheck;
    private int index;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNameCn() { return nameCn; }
    public void setNameCn(String nameCn) { this.nameCn = nameCn; }
    public String getNameEn() { return nameEn; }
    public void setNameEn(String nameEn) { this.nameEn = nameEn; }
    public boolean isCheck() { return isCheck; }
    public void setCheck(boolean check) { isCheck = check; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof LanguageMeta && ((LanguageMeta) o).id == id);
    }

    @Override
    public int hashCode() {
        return id;
    }
}
