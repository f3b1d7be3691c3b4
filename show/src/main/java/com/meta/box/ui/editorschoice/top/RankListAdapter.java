/*
 * Binds ranked game entries to rows of a list that can load more pages, and matches old and new
 * entries by id through a differ. viewBinding inflates each row and convert fills it. The icon is
 * loaded with the Glide RequestManager given at construction. The diff callback decides content
 * equality from name, icon, image, tags and rank, and reports a changed name, icon or image as
 * string payloads.
 */
package com.meta.box.ui.editorschoice.top;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.meta.box.data.model.rank.RankGameInfo;
import com.meta.box.databinding.ItemRankChildGameInfoLayoutBinding;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.telriro.show.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RankListAdapter extends BaseDifferAdapter<RankGameInfo, ItemRankChildGameInfoLayoutBinding> implements LoadMoreModule {
    private final RequestManager requestManager;
    /**
     * Rating is not among the compared fields, so a change in rating alone counts as unchanged
     * content and does not rebind the row.
     */
    private static final DiffUtil.ItemCallback<RankGameInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<RankGameInfo>() {
        @Override
        public boolean areItemsTheSame(RankGameInfo oldItem, RankGameInfo newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(RankGameInfo oldItem, RankGameInfo newItem) {
            return Intrinsics.areEqual(oldItem.getDisplayName(), newItem.getDisplayName()) && Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl()) && Intrinsics.areEqual(oldItem.getImage(), newItem.getImage()) && Intrinsics.areEqual(oldItem.getTagList(), newItem.getTagList()) && oldItem.getRank() == newItem.getRank();
        }

        @Override
        public Object getChangePayload(RankGameInfo oldItem, RankGameInfo newItem) {
            ArrayList payloads = new ArrayList();
            if (!Intrinsics.areEqual(oldItem.getDisplayName(), newItem.getDisplayName())) {
                payloads.add("CHANGED_DISPLAY_NAME");
            }
            if (!Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl())) {
                payloads.add("CHANGED_ICON");
            }
            if (!Intrinsics.areEqual(oldItem.getImage(), newItem.getImage())) {
                payloads.add("CHANGED_IMAGE");
            }
            // When only tags or rank differ, the list is empty and null is returned, so
            // RecyclerView rebinds the whole row without a payload.
            if (payloads.isEmpty()) {
                return null;
            }
            return payloads;
        }
    };
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final String CHANGED_IMAGE = "CHANGED_IMAGE";

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public final RequestManager getRequestManager() {
        return this.requestManager;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void convert(BaseVBViewHolder<ItemRankChildGameInfoLayoutBinding> baseVBViewHolder, RankGameInfo rankGameInfo) {
        ItemRankChildGameInfoLayoutBinding binding = baseVBViewHolder.binding;
        Context context = getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The 13 dp corner radius is converted to pixels and rounded to the nearest integer: at
        // density 3.0, 13 × 3 + 0.5 = 39.5, which truncates to 39 px.
        getRequestManager().load(rankGameInfo.getIconUrl()).placeholder(R.drawable.placeholder_corner_13)
                .transform(new RoundedCorners((int) ((displayMetrics.density * 13.0f) + 0.5f))).into(binding.imgGameIcon);
        TextView tvGameName = binding.tvGameName;
        String displayName = rankGameInfo.getDisplayName();
        // The empty string serves as the fallback for a null name and as the description text when
        // there are no tags.
        String tagText = "";
        if (displayName == null) {
            displayName = tagText;
        }
        tvGameName.setText(displayName);
        TextView tvScore = binding.tvScore;
        // Formats the rating to one decimal place in the default locale, so 4.56 shows as "4.6"
        // and the separator may be a comma.
        String scoreText = String.format("%.1f", Arrays.copyOf(new Object[]{rankGameInfo.getRating()}, 1));
        tvScore.setText(scoreText);
        // The bar is set to one star whatever the score; the number beside it carries the value.
        binding.ratingbar.setRating(1.0f);
        List<String> tagList = rankGameInfo.getTagList();
        if (tagList != null) {
            // Only the first three tags are kept. Joined with " · ", the tags ["A","B","C","D"]
            // give "A · B · C". The limit of -1 means no further truncation.
            if (tagList.size() > 3) {
                tagList = tagList.subList(0, 3);
            }
            tagText = CollectionsKt.joinToString(tagList, " · ", "", "", -1, "...", null);
        }
        binding.tvGameDesc.setText(tagText);
        TextView tvRank = binding.tvRank;
        // Pads the rank to at least two digits: 7 becomes "07", while 123 stays "123".
        String rankText = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(rankGameInfo.getRank())}, 1));
        tvRank.setText(rankText);
        // The description is hidden when tags are null or the list is empty, because joining an
        // empty list also yields "".
        binding.tvGameDesc.setVisibility(TextUtils.isEmpty(tagText) ? View.GONE : View.VISIBLE);
        // The rank badge shows for any rank of 3 or below, which includes 0 and negative values.
        binding.rankShape.setVisibility(rankGameInfo.getRank() > 3 ? View.GONE : View.VISIBLE);
    }

    @Override
    public ItemRankChildGameInfoLayoutBinding viewBinding(ViewGroup viewGroup, int viewType) {
        // Passes false for attachToParent because RecyclerView attaches the row view itself.
        return ItemRankChildGameInfoLayoutBinding.inflate(android.view.LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }

    public RankListAdapter(RequestManager requestManager) {
        super(DIFF_CALLBACK);
        this.requestManager = requestManager;
    }
}
