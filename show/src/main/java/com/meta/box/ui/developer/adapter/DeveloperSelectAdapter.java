/*
 * Supplies the two hooks BaseAdapter calls for each row. viewBinding inflates the row against the
 * list's parent, and convert puts the string item into the single select-item text view exactly as
 * given.
 */
package com.meta.box.ui.developer.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.AdapterDeveloperDialogSelectItemBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rows for a developer selection dialog, one plain string per row.
 */
public final class DeveloperSelectAdapter extends BaseAdapter<String, AdapterDeveloperDialogSelectItemBinding> {
    @Override
    public void convert(BaseVBViewHolder<AdapterDeveloperDialogSelectItemBinding> holder, String item) {
        // A null holder or item throws here, before any view is touched.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        // The string is shown unchanged, so an empty string gives a blank row; setText also clears
        // a recycled row's old text.
        holder.binding.tvSelectItem.setText(item);
    }

    @Override
    public AdapterDeveloperDialogSelectItemBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because the list attaches the row; parent only supplies layout
        // params.
        AdapterDeveloperDialogSelectItemBinding binding = AdapterDeveloperDialogSelectItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
        // This throws if inflate returned null; the string is only the failure message.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            LayoutInflater.from(parent.context),\n            parent,\n            false\n        )");
        return binding;
    }
}
