package com.meta.box.ui.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import b.g.a.b_2;
import b.g.a.m.s.c.a0_2;

import com.meta.box.data.model.game.GameInfo;
import com.meta.box.databinding.AdapterGameDetailRecommendGameBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.telriro.show.R;

/**
 * List of recommended games, each showing a display name and an icon.
 */
public final class GameDetailRecommendAdapter extends BaseAdapter<GameInfo, AdapterGameDetailRecommendGameBinding> {
    public GameDetailRecommendAdapter() {
        super(null, 1, null);
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterGameDetailRecommendGameBinding> baseVBViewHolder, GameInfo gameInfo) {
        // The name and icon are both set on every bind because rows are recycled.
        baseVBViewHolder.getBinding().tvGameDetailRecommendGame.setText(gameInfo.getDisplayName());
        b_2.g(baseVBViewHolder.itemView).o(gameInfo.getIconUrl()).n(R.drawable.placeholder_corner_12).w(new a0_2(24), true).I(baseVBViewHolder.getBinding().ivGameDetailRecommendGame);
    }

    @Override
    public AdapterGameDetailRecommendGameBinding viewBinding(ViewGroup viewGroup, int i) {
        AdapterGameDetailRecommendGameBinding inflate = AdapterGameDetailRecommendGameBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return inflate;
    }
}
