/*
 * Adapts two lists that may be null, plus a DiffUtil.ItemCallback, into the position-based
 * DiffUtil.Callback. Each comparison fetches the items at the given positions and hands them to
 * the item callback. A null list counts as empty. Null elements are handled first, so the item
 * callback only ever receives non-null pairs.
 */
package com.meta.box.data.base;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class ListDiffCallback extends DiffUtil.Callback {
    public final List oldList;
    public final List newList;
    public final DiffUtil.ItemCallback diffCallback;

    public ListDiffCallback(List oldList, List newList, DiffUtil.ItemCallback diffCallback) {
        this.oldList = oldList;
        this.newList = newList;
        this.diffCallback = diffCallback;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object newItem = null;
        Object oldItem = oldList == null ? null : oldList.get(oldItemPosition);
        if (newList != null) {
            newItem = newList.get(newItemPosition);
        }
        // Two null items count as the same contents. Exactly one null throws AssertionError,
        // because areItemsTheSame already reports such a pair as different, and DiffUtil compares
        // contents only for pairs it found to be the same item.
        if (oldItem != null && newItem != null) {
            return this.diffCallback.areContentsTheSame(oldItem, newItem);
        }
        if (oldItem != null || newItem != null) {
            throw new AssertionError();
        }
        return true;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object newItem = null;
        Object oldItem = oldList == null ? null : oldList.get(oldItemPosition);
        if (newList != null) {
            newItem = newList.get(newItemPosition);
        }
        // Two nulls match, and a null never matches a non-null; otherwise the item callback
        // decides. Example: old [a, null] and new [null] at positions (1, 0) give true.
        return (oldItem == null || newItem == null) ? oldItem == null && newItem == null : this.diffCallback.areItemsTheSame(oldItem, newItem);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object newItem = null;
        Object oldItem = oldList == null ? null : oldList.get(oldItemPosition);
        if (newList != null) {
            newItem = newList.get(newItemPosition);
        }
        // DiffUtil asks for a payload only after areContentsTheSame returned false, and that never
        // happens for a pair containing null, so a null here breaks that order.
        if (oldItem == null || newItem == null) {
            throw new AssertionError();
        }
        return this.diffCallback.getChangePayload(oldItem, newItem);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getNewListSize() {
        // A null list reports size 0, so DiffUtil never asks for a position in it and get is never
        // called on null.
        return newList == null ? 0 : newList.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }
}
