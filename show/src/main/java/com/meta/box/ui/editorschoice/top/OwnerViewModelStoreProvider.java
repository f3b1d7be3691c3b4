/*
 * Zero-argument function that calls the owner producer on each invoke and returns that owner's
 * ViewModelStore. RankFragment pairs it with a parent-fragment producer, so its
 * EditorsChoiceTabViewModel lives in the parent's store.
 */
package com.meta.box.ui.editorschoice.top;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreProvider extends Lambda implements Function0 {

  public final Function0 ownerProducer;

  public OwnerViewModelStoreProvider(final Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }

  @Override
  public Object invoke() {
    ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    return viewModelStore;
  }
}
