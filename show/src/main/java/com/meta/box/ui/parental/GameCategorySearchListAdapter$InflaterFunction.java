package com.meta.box.ui.parental;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.ItemGameCategoryRecentListViewBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to ItemGameCategoryRecentListViewBinding.inflate(LayoutInflater, ViewGroup,
 * boolean), passed where a three-argument inflater is expected.
 */
public final class GameCategorySearchListAdapter$InflaterFunction extends FunctionReferenceImpl implements Function3 {
    public static final GameCategorySearchListAdapter$InflaterFunction INSTANCE = new GameCategorySearchListAdapter$InflaterFunction();

    public GameCategorySearchListAdapter$InflaterFunction() {
        super(3, ItemGameCategoryRecentListViewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/meta/box/databinding/ItemGameCategoryRecentListViewBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments arrive untyped in the order inflater, parent, attachToParent. Any other types
        // throw ClassCastException.
        return ItemGameCategoryRecentListViewBinding.inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }
}
