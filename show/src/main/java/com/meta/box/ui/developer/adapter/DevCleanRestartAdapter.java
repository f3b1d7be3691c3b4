/*
 * Binds each row of a developer list from a pair of a label and an inner pair of two strings:
 * viewBinding inflates the row layout, and convert writes the label and a value text built from
 * the inner pair.
 */
package com.meta.box.ui.developer.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.AdapterDeveloperClearRestartBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DevCleanRestartAdapter extends BaseAdapter<Pair<String, Pair<String, String>>, AdapterDeveloperClearRestartBinding> {
    @Override
    public void convert(BaseVBViewHolder<AdapterDeveloperClearRestartBinding> holder, Pair<String, Pair<String, String>> item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        holder.binding.tvName.setText(item.getFirst());
        // An empty first inner string shows a fixed placeholder text and ignores the second inner
        // string. Otherwise both inner strings are joined on two lines, so ("a", "b") displays
        // "a\nb".
        String valueText = item.getSecond().getFirst().length() == 0 ? "\u6682\u65e0\u914d\u7f6e" : item.getSecond().getFirst() + "\n" + item.getSecond().getSecond();
        holder.binding.tvValue.setText(valueText);
    }

    @Override
    public AdapterDeveloperClearRestartBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Passing the parent with attachToRoot false lets the inflater take layout params from the
        // parent without adding the row view to it.
        AdapterDeveloperClearRestartBinding binding = AdapterDeveloperClearRestartBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            LayoutInflater.from(parent.context),\n            parent,\n            false\n        )");
        return binding;
    }
}
