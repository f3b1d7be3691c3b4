/*
 * Assigns ZoneGiftReceiveDialogFragment.rootView from the view with id root_view and clears it
 * again on unbind. The fragment keeps this Unbinder and calls unbind in onDestroyView.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetor.community.R;

public class ZoneGiftReceiveDialogFragment_ViewBinding<T extends ZoneGiftReceiveDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ZoneGiftReceiveDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws if source has no root_view, so the dialog layout must contain that
    // id.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;

    this.target = null;
  }
}
