/*
 * Binds each youth-mode game to a grid cell, showing its display name and its icon loaded through
 * Glide with a placeholder and rounded corners. Cell layouts are inflated from AdapterHomeBinding
 * in viewBinding, and convert fills them per item.
 */
package com.meta.box.ui.youthslimit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.data.model.youths.YouthsResult;
import com.meta.box.databinding.AdapterHomeBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.telriro.show.R;

import kotlin.jvm.internal.Intrinsics;

public final class YouthsHomeAdapter extends BaseAdapter<YouthsResult.Data, AdapterHomeBinding> {
    /**
     * Supplied by the fragment through Glide.with(fragment), so image loads follow that fragment's
     * lifecycle.
     */
    private final RequestManager glide;

    public YouthsHomeAdapter(RequestManager requestManager) {
        super(null, 1, null);
        Intrinsics.checkNotNullParameter(requestManager, "glide");
        this.glide = requestManager;
    }

    public final RequestManager getGlide() {
        return this.glide;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterHomeBinding> baseVBViewHolder, YouthsResult.Data data) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(data, "item");
        baseVBViewHolder.binding.tvGameName.setText(data.getDisplayName());
        // Icon corners are rounded by 12 converted through the dp helper; the placeholder shows
        // until the image arrives or if it fails.
        this.glide.load(data.getIconUrl()).placeholder(R.drawable.placeholder_corner_16).transform(new RoundedCorners(CoroutineUtils.dp(12))).into(baseVBViewHolder.binding.iv);
    }

    @Override
    public AdapterHomeBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates against the parent for correct layout params but does not attach, since
        // RecyclerView attaches item views itself.
        AdapterHomeBinding binding = AdapterHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context), parent, false)");
        return binding;
    }
}
