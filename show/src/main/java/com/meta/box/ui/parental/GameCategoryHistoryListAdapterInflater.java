/*
 * Wraps ItemGameCategoryRecentListViewBinding.inflate as a three-argument function, so
 * CoroutineUtils.inflateBinding can call it through the shared INSTANCE. The arguments arrive as
 * Object and are cast to LayoutInflater, ViewGroup and Boolean before the call, so a value of
 * another type throws ClassCastException.
 */
package com.meta.box.ui.parental;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.ItemGameCategoryRecentListViewBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class GameCategoryHistoryListAdapterInflater extends FunctionReferenceImpl implements Function3 {
    public static final GameCategoryHistoryListAdapterInflater INSTANCE = new GameCategoryHistoryListAdapterInflater();

    public GameCategoryHistoryListAdapterInflater() {
        // The arity 3, owner class, method name and JVM signature describe the referenced inflate
        // method.
        super(3, ItemGameCategoryRecentListViewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/meta/box/databinding/ItemGameCategoryRecentListViewBinding;", 0);
    }

    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        LayoutInflater inflater = (LayoutInflater) layoutInflater;
        ViewGroup parent = (ViewGroup) viewGroup;
        // Unboxing throws NullPointerException if the flag is null.
        boolean booleanValue = (Boolean) bool;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ItemGameCategoryRecentListViewBinding.inflate(inflater, parent, booleanValue);
    }
}
