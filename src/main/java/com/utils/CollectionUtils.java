/*
 * Null-tolerant helpers for collections: a null collection or predicate counts as empty for
 * isEmpty and find, and makes filter do nothing.
 */
package com.utils;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public interface Predicate<E> {
        boolean evaluate(E item);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The first element accepted by the predicate, or null. */
    public static <E> E find(Collection<E> collection, Predicate<E> predicate) {
        // A null result means either that nothing matched or that the matching element was itself
        // null.
        if (collection != null && predicate != null) {
            for (E item : collection) {
                if (predicate.evaluate(item)) {
                    return item;
                }
            }
        }
        return null;
    }

    /** Removes, in place, every element the predicate rejects. */
    public static <E> void filter(Collection<E> collection, Predicate<E> predicate) {
        if (collection == null || predicate == null) {
            return;
        }
        // Removal goes through the iterator, so the loop never modifies the collection behind its
        // own back. A collection without remove support, such as an unmodifiable one, throws
        // UnsupportedOperationException here.
        for (Iterator<E> it = collection.iterator(); it.hasNext(); ) {
            if (!predicate.evaluate(it.next())) {
                it.remove();
            }
        }
    }
}
