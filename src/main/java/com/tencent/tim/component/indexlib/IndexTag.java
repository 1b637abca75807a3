package com.tencent.tim.component.indexlib;

import android.text.TextUtils;

/**
 * Item of an indexed list: its index letter comes from {@link #getIndexTag()}.
 */
public interface IndexTag {
    String MISC = "#";

    /**
     * The text the item is indexed by (e.g. its name).
     */
    String getIndexTag();

    /**
     * "A".."Z" from the first character of the item's tag, "#" otherwise (also for items that are
     * no IndexTag).
     */
    static String tagOf(Object item) {
        String text = item instanceof IndexTag ? ((IndexTag) item).getIndexTag() : null;
        if (TextUtils.isEmpty(text)) {
            return MISC;
        }
        char c = Character.toUpperCase(text.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : MISC;
    }
}
