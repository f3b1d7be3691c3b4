package com.meta.box.ui.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import com.meta.box.databinding.AdapterImgPreBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import java.util.List;

/**
 * One pager page per image URL. The item is the URL string itself.
 */
public final class ImgPreAdapter extends BaseAdapter<String, AdapterImgPreBinding> {
    @Override
    public void convert(BaseVBViewHolder<AdapterImgPreBinding> baseVBViewHolder, String str) {
        BaseVBViewHolder<AdapterImgPreBinding> baseVBViewHolder2 = baseVBViewHolder;
        String str2 = str;
        // The same binding view serves as the request's starting point and as its target.
        Glide.with(baseVBViewHolder2.binding.iv).load(str2).into(baseVBViewHolder2.binding.iv);
    }

    @Override
    public AdapterImgPreBinding viewBinding(ViewGroup viewGroup, int i) {
        AdapterImgPreBinding inflate = AdapterImgPreBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return inflate;
    }

    public ImgPreAdapter(List<String> list) {
        super(list);
    }
}
