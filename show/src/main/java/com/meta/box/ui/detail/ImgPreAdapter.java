/*
 * Pages image URLs: each row loads its string into the binding's ImageView through Glide, and the
 * row views come from inflating AdapterImgPreBinding.
 */
package com.meta.box.ui.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import com.meta.box.databinding.AdapterImgPreBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import java.util.List;

public final class ImgPreAdapter extends BaseAdapter<String, AdapterImgPreBinding> {
    @Override
    public void convert(BaseVBViewHolder<AdapterImgPreBinding> holder, String url) {
        // The request is tied to the target view itself, and a recycled view drops its previous
        // image request when the new one is loaded.
        Glide.with(holder.binding.iv).load(url).into(holder.binding.iv);
    }

    @Override
    public AdapterImgPreBinding viewBinding(ViewGroup viewGroup, int viewType) {
        return AdapterImgPreBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }

    public ImgPreAdapter(List<String> list) {
        super(list);
    }
}
