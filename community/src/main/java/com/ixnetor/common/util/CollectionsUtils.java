package com.ixnetor.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Null-safe checks and small list operations.
 */
public class CollectionsUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    /**
     * The index at which item goes so that list[low..high], sorted by comparator, stays sorted;
     * an item equal to others goes after them. The list is not changed.
     */
    public static <T> int binaryInsert(List<T> list, T item, int low, int high, Comparator<? super T> comparator) {
        high = Math.min(high, list.size() - 1);
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (comparator.compare(list.get(mid), item) <= 0) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return low;
    }

    /** A new list with the items of list in order, each equal item once. */
    public static <T> List<T> removeDuplicate(List<T> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /** Removes later copies of equal items from list itself, keeping the first of each. */
    public static <T> void removeRepeat(List<T> list) {
        if (list == null) {
            return;
        }
        List<T> unique = removeDuplicate(list);
        list.clear();
        list.addAll(unique);
    }
}
