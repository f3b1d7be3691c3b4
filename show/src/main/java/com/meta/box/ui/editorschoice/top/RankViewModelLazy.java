/*
 * Zero-argument function that resolves a RankViewModel for the stored owner through Koin's
 * getViewModel. RankFragment wraps it in a synchronized lazy, so the lookup runs once on first
 * use.
 */
package com.meta.box.ui.editorschoice.top;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class RankViewModelLazy extends Lambda implements Function0 {

  public final ViewModelStoreOwner owner;

  public RankViewModelLazy(final ViewModelStoreOwner owner, final org.koin.core.qualifier.Qualifier qualifier, final Function0 parameters) {
    super(0);
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    return ViewModelStoreOwnerExtKt.getViewModel(this.owner, null, null, Reflection.getOrCreateKotlinClass(RankViewModel.class), null);
  }
}
