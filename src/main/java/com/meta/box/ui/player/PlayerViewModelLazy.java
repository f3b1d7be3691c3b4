package com.meta.box.ui.player;

import androidx.lifecycle.ViewModelStoreOwner;

import com.meta.box.function.player.PlayerViewModel;

import d.v.a.b;

import l0.u.c.a;
import l0.u.d.k;
import l0.u.d.x;

/**
 * 播放器视图模型
 */
public final class PlayerViewModelLazy extends k implements a {

    public final ViewModelStoreOwner owner;

    /**
     * Only the owner is kept; the qualifier and parameters arguments are ignored by this class.
     */
    public PlayerViewModelLazy(ViewModelStoreOwner viewModelStoreOwner, r0.c.c.l.a qualifier, a parameters) {
        super(0);
        this.owner = viewModelStoreOwner;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = this.owner;
        return b.T(viewModelStoreOwner, null, x.a(PlayerViewModel.class), null);
    }
}
