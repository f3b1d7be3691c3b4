/*
 * Binds each game of a small card: a rounded icon loaded through the shared Glide RequestManager,
 * a trimmed title, and an optional description. The title takes one line when a description is
 * shown and up to two when it is not. The data list is supplied at construction.
 */
package com.meta.box.ui.editorschoice.choice.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.meta.box.data.model.choice.ChoiceGameInfo;
import com.meta.box.databinding.AdapterChoiceCardSmallGameItemBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.telriro.show.R;

import java.util.List;

import kotlin.text.StringsKt;
public final class SmallCardGameItemAdapter extends BaseAdapter<ChoiceGameInfo, AdapterChoiceCardSmallGameItemBinding> {
    private final RequestManager glide;

    public SmallCardGameItemAdapter(List<ChoiceGameInfo> list, RequestManager glide) {
        super(list);
        this.glide = glide;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterChoiceCardSmallGameItemBinding> holder, ChoiceGameInfo item) {
        AdapterChoiceCardSmallGameItemBinding binding = holder.binding;
        // Only a placeholder is set, with no separate error drawable.
        BaseRequestOptions request = (RequestBuilder) this.glide.load(item.getIconUrl()).placeholder(R.drawable.placeholder_corner_10);
        Context context = getContext();
        // For example, at density 3.0 the radius is 3*10+0.5 = 30.5, truncated to 30 px.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // 10dp corner radius in pixels
        int radius = (int) ((displayMetrics.density * 10.0f) + 0.5f);
        ((RequestBuilder) request.transform(new RoundedCorners(radius))).into(binding.ivGameIcon);
        // Without a description the title may take two lines.
        int maxLines = 2;
        // getDescription is expected to be non-null here, since length() is called on it.
        if (item.getDescription().length() != 0) {
            binding.tvGameTitle.setSingleLine(true);
            maxLines = 1;
        } else {
            binding.tvGameTitle.setSingleLine(false);
        }
        binding.tvGameTitle.setMaxLines(maxLines);
        // A null display name gives an empty title. Otherwise leading and trailing whitespace is
        // trimmed.
        String displayName = item.getDisplayName();
        String str = "";
        if (displayName != null) {
            String trimmed = StringsKt.trim((CharSequence) displayName).toString();
            if (trimmed != null) {
                str = trimmed;
            }
        }
        binding.tvGameTitle.setText(str);
        TextView tvGameDesc = binding.tvGameDesc;
        // GONE frees the description's space for the two-line title.
        tvGameDesc.setVisibility(item.getDescription().length() == 0 ? View.GONE : View.VISIBLE);
        // The text is still set when the view is GONE, so a recycled view never keeps an old
        // description.
        tvGameDesc.setText(item.getDescription());
    }

    @Override
    public AdapterChoiceCardSmallGameItemBinding viewBinding(ViewGroup parent, int viewType) {
        return AdapterChoiceCardSmallGameItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
