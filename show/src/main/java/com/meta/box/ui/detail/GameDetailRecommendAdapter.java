/*
 * Each row is built by viewBinding and then filled by convert; convert writes the game's display
 * name into the text view and has Glide load the icon URL into the image view. While the icon
 * loads, a rounded placeholder is shown.
 */
package com.meta.box.ui.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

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
        baseVBViewHolder.binding.tvGameDetailRecommendGame.setText(gameInfo.getDisplayName());
        // Glide's RoundedCorners takes a radius in pixels, so 24 is not scaled by screen density,
        // unlike the dp(8) radius in the cover adapter.
        Glide.with(baseVBViewHolder.itemView).load(gameInfo.getIconUrl()).placeholder(R.drawable.placeholder_corner_12).transform(new RoundedCorners(24)).into(baseVBViewHolder.binding.ivGameDetailRecommendGame);
    }

    @Override
    public AdapterGameDetailRecommendGameBinding viewBinding(ViewGroup viewGroup, int i) {
        // Passing the parent gives the row its layout params; false leaves adding the row to the
        // RecyclerView itself.
        return AdapterGameDetailRecommendGameBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }
}
