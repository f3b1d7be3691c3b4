package com.meta.box.ui.parental;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.ItemGameCategoryListViewBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to ItemGameCategoryListViewBinding.inflate, shared as one stateless instance
 * for every row.
 */
public final class GameCategoryListAdapter$viewBinding$1 extends FunctionReferenceImpl implements Function3 {
    public static final GameCategoryListAdapter$viewBinding$1 INSTANCE = new GameCategoryListAdapter$viewBinding$1();

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup group = (ViewGroup) parentArg;
        // attachArg must be a non-null Boolean. Unboxing null throws NullPointerException.
        boolean booleanValue = (Boolean) attachArg;
        return ItemGameCategoryListViewBinding.inflate(inflater, group, booleanValue);
    }

    public GameCategoryListAdapter$viewBinding$1() {
        // Arity 3 and the JVM signature name the referenced inflate method.
        super(3, ItemGameCategoryListViewBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/meta/box/databinding/ItemGameCategoryListViewBinding;",
                0);
    }
}
