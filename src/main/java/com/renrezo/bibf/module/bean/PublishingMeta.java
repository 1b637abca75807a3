/*
 * Subjects live both as network data and as Room rows. The type converter turns the nested
 * children list into one JSON text column and back, so a whole subject tree fits in a single row.
 * Setters let Room fill each column when it reads a row. Equality and hash use only id, so a
 * HashSet of metas keeps at most one entry per id, whatever their names or checked state.
 */
package com.renrezo.bibf.module.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Publishing type (subject) from meta/list/publishingTypes, also the Room table PublishingMeta.
 * The fields are the table columns; children are stored as JSON text. Two metas are equal when
 * their ids are, so a re-fetched meta matches the one already picked in a set.
 */
@Entity
@TypeConverters(PublishingMeta.ChildrenConverter.class)
public class PublishingMeta {

    @PrimaryKey
    private int id;
    private String activeIconUrl;
    private String deactiveIconUrl;
    private int location;
    private String name;
    private String nameCn;
    private String nameEn;
    private int parentId;
    /**
     * isChecked is a column as well, so a cached row keeps whether it was picked.
     */
    private boolean isChecked;
    private List<PublishingMeta> children;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getActiveIconUrl() { return activeIconUrl; }
    public void setActiveIconUrl(String activeIconUrl) { this.activeIconUrl = activeIconUrl; }
    public String getDeactiveIconUrl() { return deactiveIconUrl; }
    public void setDeactiveIconUrl(String deactiveIconUrl) { this.deactiveIconUrl = deactiveIconUrl; }
    public int getLocation() { return location; }
    public void setLocation(int location) { this.location = location; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNameCn() { return nameCn; }
    public void setNameCn(String nameCn) { this.nameCn = nameCn; }
    public String getNameEn() { return nameEn; }
    public void setNameEn(String nameEn) { this.nameEn = nameEn; }
    public int getParentId() { return parentId; }
    public void setParentId(int parentId) { this.parentId = parentId; }
    public boolean isChecked() { return isChecked; }
    public void setChecked(boolean checked) { isChecked = checked; }
    public List<PublishingMeta> getChildren() { return children; }
    public void setChildren(List<PublishingMeta> children) { this.children = children; }

    @Override
    public boolean equals(Object o) {
        // Only id is compared: two metas with the same id but different names, flags or children
        // are equal.
        return this == o || (o instanceof PublishingMeta && ((PublishingMeta) o).id == id);
    }

    @Override
    public int hashCode() {
        // Returns the id itself, which keeps the hash consistent with equals.
        return id;
    }

    /** Stores the children column as a JSON array (null stays null). */
    public static class ChildrenConverter {
        @TypeConverter
        public static String toJson(List<PublishingMeta> children) {
            // Gson serializes the children recursively, so grandchildren end up in the same JSON
            // text.
            return children == null ? null : new Gson().toJson(children);
        }

        @TypeConverter
        public static List<PublishingMeta> fromJson(String json) {
            // The TypeToken keeps the generic element type, so Gson builds PublishingMeta objects
            // rather than maps.
            return json == null ? null : new Gson().fromJson(json, new TypeToken<List<PublishingMeta>>() {
            }.getType());
        }
    }
}
