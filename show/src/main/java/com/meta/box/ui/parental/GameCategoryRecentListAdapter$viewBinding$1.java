package com.meta.box.ui.parental;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.ItemGameCategoryRecentListViewBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to ItemGameCategoryRecentListViewBinding.inflate, shared as one stateless
 * instance for all rows.
 */
public final class GameCategoryRecentListAdapter$viewBinding$1 extends FunctionReferenceImpl implements Function3 {
    public static final GameCategoryRecentListAdapter$viewBinding$1 INSTANCE = new GameCategoryRecentListAdapter$viewBinding$1();

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup group = (ViewGroup) parentArg;
        // attachArg must be a non-null Boolean. Unboxing null throws NullPointerException.
        boolean booleanValue = (Boolean) attachArg;
        return ItemGameCategoryRecentListViewBinding.inflate(inflater, group, booleanValue);
    }

    public GameCategoryRecentListAdapter$viewBinding$1() {
        // Arity 3 and the JVM signature name the referenced inflate method.
        super(3, ItemGameCategoryRecentListViewBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/meta/box/databinding/ItemGameCategoryRecentListViewBinding;",
                0);
    }
}
