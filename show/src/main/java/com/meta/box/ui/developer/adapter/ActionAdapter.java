/*
 * Supplies the two hooks BaseAdapter calls for each row. viewBinding inflates the row layout
 * against the list's parent, and convert writes the item's title into that binding's title view.
 * Neither hook keeps any state of its own.
 */
package com.meta.box.ui.developer.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import shared.app.main.ui.developer.model.DevActionItem;

import com.meta.box.databinding.AdapterDeveloperActionItemBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists developer actions, one row per DevActionItem, showing only its title.
 */
public final class ActionAdapter extends BaseAdapter<DevActionItem, AdapterDeveloperActionItemBinding> {
    @Override
    public void convert(BaseVBViewHolder<AdapterDeveloperActionItemBinding> holder, DevActionItem item) {
        // checkNotNullParameter throws at once on a null holder or item, before any view is
        // touched.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        // setText replaces whatever a recycled row last showed, so no stale title remains.
        holder.binding.tvTitle.setText(item.title);
    }

    @Override
    public AdapterDeveloperActionItemBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because the list attaches the row itself; parent only supplies
        // layout params.
        AdapterDeveloperActionItemBinding binding = AdapterDeveloperActionItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
        // This throws if inflate returned null; the string is only the message used when that
        // check fails.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            LayoutInflater.from(parent.context),\n            parent,\n            false\n        )");
        return binding;
    }
}
