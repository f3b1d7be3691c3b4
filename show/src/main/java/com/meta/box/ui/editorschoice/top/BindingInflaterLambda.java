/*
 * Zero-argument function that inflates a FragmentTopTabBinding from the host's
 * viewBindingLayoutInflater; RankFragment passes it to its LifecycleViewBindingProperty, which
 * creates the binding on demand.
 */
package com.meta.box.ui.editorschoice.top;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.FragmentTopTabBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflaterLambda extends Lambda implements Function0 {

  public final ViewBindingHost host;

  public BindingInflaterLambda(final ViewBindingHost host) {
    super(0);
    this.host = host;
  }

  @Override
  public Object invoke() {
    return FragmentTopTabBinding.inflate(this.host.viewBindingLayoutInflater());
  }
}
