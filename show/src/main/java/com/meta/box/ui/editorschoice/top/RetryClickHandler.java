/*
 * Retry action for the rank page's loading view. It reloads through the fragment's RankViewModel,
 * and RankFragment creates one instance per retry button.
 */
package com.meta.box.ui.editorschoice.top;

import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.util.NetworkMonitor;
import com.telriro.show.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryClickHandler extends Lambda implements Function0 {

  // 0: plain retry, 1: retry only when the network is available
  public final int mode;

  /**
   * Typed as Object and cast to RankFragment in each branch.
   */
  public final Object fragment;

  public RetryClickHandler(final int mode, final Object fragment) {
    super(0);
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch (this.mode) {
      case 0: {
        ((RankFragment) this.fragment).getViewModel().getData();
        return Unit.INSTANCE;
      }
      case 1: {
        if (!NetworkMonitor.INSTANCE.isNetworkAvailable()) {
          CoroutineUtils.toast((RankFragment) this.fragment, R.string.net_unavailable);
        } else {
          ((RankFragment) this.fragment).getViewModel().getData();
        }
        return Unit.INSTANCE;
      }
    }
    // Any mode other than 0 or 1 ends here, and throw null raises a NullPointerException.
    throw null;
  }
}
