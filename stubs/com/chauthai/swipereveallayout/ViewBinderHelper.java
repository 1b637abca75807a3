/* Stand-in for the SwipeRevealLayout library (not served): keeps each row's open/closed and locked state by row id
 * while RecyclerView rebinds its SwipeRevealLayouts; optionally lets only one row be open. */
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Unlike the library's helper, this one has no openLayout, unlockSwipe, saveStates or
 * restoreStates. An id locked here stays locked, and the states are lost along with the helper.
 */
public class ViewBinderHelper {
    private final Map<String, Boolean> mOpenStates = new HashMap<>();
    private final Map<String, SwipeRevealLayout> mLayouts = new HashMap<>();
    private final Set<String> mLockedIds = new HashSet<>();
    private boolean mOpenOnlyOne;

    public void bind(SwipeRevealLayout layout, String id) {
        mLayouts.values().remove(layout);
        mLayouts.put(id, layout);
        layout.mStateListener = null;
        boolean open = Boolean.TRUE.equals(mOpenStates.get(id));
        if (open) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.mStateListener = (l, isOpen) -> {
            mOpenStates.put(id, isOpen);
            if (isOpen && mOpenOnlyOne) {
                closeOthers(id);
            }
        };
        layout.setLockDrag(mLockedIds.contains(id));
    }

    private void closeOthers(String id) {
        for (Map.Entry<String, SwipeRevealLayout> entry : mLayouts.entrySet()) {
            if (!Objects.equals(entry.getKey(), id) && Boolean.TRUE.equals(mOpenStates.get(entry.getKey()))) {
                mOpenStates.put(entry.getKey(), false);
                entry.getValue().close(true);
            }
        }
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        mOpenOnlyOne = openOnlyOne;
    }

    public void closeLayout(String id) {
        mOpenStates.put(id, false);
        SwipeRevealLayout layout = mLayouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    public void lockSwipe(String... ids) {
        for (String id : ids) {
            mLockedIds.add(id);
            SwipeRevealLayout layout = mLayouts.get(id);
            if (layout != null) {
                layout.setLockDrag(true);
            }
        }
    }
}
