/*
 * Renders one row per PandoraToggleItem, showing its name, key, description, current value and
 * online value, and chooses how the value is edited from the item's type and select array. A
 * select-style text view is used for boolean items or items with a non-empty selectArray, and an
 * edit text with a matching input type is used for the rest. The adapter never picks a value
 * itself: tapping the select view hands the item and a callback to the listener. When that
 * callback receives a string, both value views of that holder show it.
 */
package com.meta.box.ui.developer.adapter;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import shared.app.main.ui.developer.model.PandoraToggleItem;

import com.meta.box.databinding.AdapterDeveloperPandoraToggleBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PandoraToggleAdapter extends BaseAdapter<PandoraToggleItem, AdapterDeveloperPandoraToggleBinding> {

    /**
     * Stays null until setListener is called; a null listener makes taps on the select view do
     * nothing.
     */
    private Function2<? super PandoraToggleItem, ? super Function1<? super String, Unit>, Unit> listener;

    public final Function2<PandoraToggleItem, Function1<? super String, Unit>, Unit> getListener() {
        // The double cast only changes the generic variance of the stored function type; no
        // conversion happens at runtime.
        return (Function2<PandoraToggleItem, Function1<? super String, Unit>, Unit>) (Function2) listener;
    }

    public final void setListener(Function2<? super PandoraToggleItem,
            ? super Function1<? super String, Unit>, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterDeveloperPandoraToggleBinding> holder,
                        PandoraToggleItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        holder.binding.tvName.setText(item.name);
        holder.binding.tvToggleKey.setText("Key: " + item.key);
        holder.binding.tvDesc.setText(item.desc);
        holder.binding.tvPandoraSelectValue.setText(item.value);
        // Both value views get the same text, so whichever one the branch below leaves visible
        // already shows the current value.
        holder.binding.etPandoraValue.setText(item.value);

        String onlineValue = "Online: ";
        // An empty online value is shown as a fixed placeholder after the prefix instead of a bare
        // "Online: ".
        if (item.onlineValue.length() == 0) {
            onlineValue += "\u65e0";
        } else {
            onlineValue += item.onlineValue;
        }
        holder.binding.tvOnlineValue.setText(onlineValue);

        holder.binding.tvPandoraSelectValue.setOnClickListener(view -> {
            // The listener is read on each click rather than at bind time, so a listener set after
            // binding still reaches rows that are already shown.
            Function2<PandoraToggleItem, Function1<? super String, Unit>, Unit> listener =
                    getListener();
            if (listener != null) {
                listener.invoke(item, s -> {
                    Intrinsics.checkNotNullParameter(s, "it");
                    // Both views are updated so the hidden edit text stays in step with the value
                    // picked through the select view.
                    holder.binding.tvPandoraSelectValue.setText(s);
                    holder.binding.etPandoraValue.setText(s);
                    return Unit.INSTANCE;
                });
            }
        });
        // Branch order matters: a boolean type or a non-empty selectArray wins over any numeric
        // type. For example, a Float item with selectArray {"0.5", "1"} gets the select view.
        // INVISIBLE keeps the edit text's layout space, and TYPE_NULL stops keyboard input into
        // it.
        if (Intrinsics.areEqual(item.type, Reflection.getOrCreateKotlinClass(Boolean.TYPE)) || (item.selectArray != null && item.selectArray.length != 0)) {
            holder.binding.tvPandoraSelectValue.setVisibility(View.VISIBLE);
            holder.binding.etPandoraValue.setVisibility(View.INVISIBLE);
            holder.binding.etPandoraValue.setInputType(InputType.TYPE_NULL);
        } else if (Intrinsics.areEqual(item.type, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            holder.binding.tvPandoraSelectValue.setVisibility(View.INVISIBLE);
            holder.binding.etPandoraValue.setVisibility(View.VISIBLE);
            holder.binding.etPandoraValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (Intrinsics.areEqual(item.type, Reflection.getOrCreateKotlinClass(Number.class))) {
            holder.binding.tvPandoraSelectValue.setVisibility(View.INVISIBLE);
            holder.binding.etPandoraValue.setVisibility(View.VISIBLE);
            holder.binding.etPandoraValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else {
            holder.binding.tvPandoraSelectValue.setVisibility(View.INVISIBLE);
            holder.binding.etPandoraValue.setVisibility(View.VISIBLE);

            holder.binding.etPandoraValue.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    @Override
    public AdapterDeveloperPandoraToggleBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AdapterDeveloperPandoraToggleBinding binding = AdapterDeveloperPandoraToggleBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            LayoutInflater.from(parent.context),\n            parent,\n            false\n        )");
        return binding;
    }
}
