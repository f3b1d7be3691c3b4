/*
 * Exposes ItemRankChildGameInfoLayoutBinding.inflate as a three-argument Kotlin function object,
 * so code that takes a Function3 can inflate the rank row binding. It is used through the shared
 * INSTANCE.
 */
package com.meta.box.ui.editorschoice.top;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.ItemRankChildGameInfoLayoutBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InflateFunction extends FunctionReferenceImpl implements Function3 {
    public static final InflateFunction INSTANCE = new InflateFunction();

    public InflateFunction() {
        super(3, ItemRankChildGameInfoLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/meta/box/databinding/ItemRankChildGameInfoLayoutBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // A null flag fails at unboxing with NullPointerException, and a wrong argument type fails
        // with ClassCastException.
        boolean attachToParent = ((Boolean) attachArg).booleanValue();
        return ItemRankChildGameInfoLayoutBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
