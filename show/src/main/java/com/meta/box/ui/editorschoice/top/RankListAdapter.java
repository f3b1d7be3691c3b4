package com.meta.box.ui.editorschoice.top;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
    private static final DiffUtil.ItemCallback<RankGameInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<RankGameInfo>() {
        @Override
        public boolean areItemsTheSame(RankGameInfo rankGameInfo, RankGameInfo rankGameInfo2) {
            // Rows are the same game when ids match, so a re-ranked game moves instead of being
            // removed and re-inserted.
            return rankGameInfo.getId() == rankGameInfo2.getId();
        }

        // Tags and rank count toward "changed", so a change to them alone still rebinds the row.
        @Override
        public boolean areContentsTheSame(RankGameInfo rankGameInfo, RankGameInfo rankGameInfo2) {
            return Intrinsics.areEqual(rankGameInfo.getDisplayName(), rankGameInfo2.getDisplayName()) && Intrinsics.areEqual(rankGameInfo.getIconUrl(), rankGameInfo2.getIconUrl()) && Intrinsics.areEqual(rankGameInfo.getImage(), rankGameInfo2.getImage()) && Intrinsics.areEqual(rankGameInfo.getTagList(), rankGameInfo2.getTagList()) && rankGameInfo.getRank() == rankGameInfo2.getRank();
        }

        @Override
        public Object getChangePayload(RankGameInfo rankGameInfo, RankGameInfo rankGameInfo2) {
            ArrayList arrayList = new ArrayList();
            if (!Intrinsics.areEqual(rankGameInfo.getDisplayName(), rankGameInfo2.getDisplayName())) {
                arrayList.add("CHANGED_DISPLAY_NAME");
            }
            if (!Intrinsics.areEqual(rankGameInfo.getIconUrl(), rankGameInfo2.getIconUrl())) {
                arrayList.add("CHANGED_ICON");
            }
            if (!Intrinsics.areEqual(rankGameInfo.getImage(), rankGameInfo2.getImage())) {
                arrayList.add("CHANGED_IMAGE");
            }
            if (arrayList.isEmpty()) {
                return null;
            }
            return arrayList;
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
        // The icon corner radius is 13dp in pixels, rounded to nearest. At density 2.75: 13 * 2.75
        // + 0.5 = 36.25, so 36px.
        Context context = getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        getRequestManager().load(rankGameInfo.getIconUrl()).placeholder(R.drawable.placeholder_corner_13)
                .transform(new RoundedCorners((int) ((displayMetrics.density * 13.0f) + 0.5f))).into(binding.imgGameIcon);
        TextView textView = binding.tvGameName;
        String displayName = rankGameInfo.getDisplayName();
        // The empty string stands in for a null name here. It is reused below as the tag text when
        // the list is null, so it must still be "" at this point.
        String str = "";
        if (displayName == null) {
            displayName = str;
        }
        textView.setText(displayName);
        TextView textView2 = binding.tvScore;
        // Uses the default locale, so the decimal separator may be a comma. A rating of 4.56 shows
        // as "4.6".
        String format = String.format("%.1f", Arrays.copyOf(new Object[]{rankGameInfo.getRating()}, 1));
        textView2.setText(format);
        // The stars are always drawn at 1.0, whatever the rating. The number is shown only in
        // tvScore.
        binding.ratingbar.setRating(1.0f);
        List<String> tagList = rankGameInfo.getTagList();
        if (tagList != null) {
            // At most three tags are shown, e.g. ["A","B","C","D"] becomes "A · B · C". A limit of
            // -1 means the "..." marker is never added.
            if (tagList.size() > 3) {
                tagList = tagList.subList(0, 3);
            }
            str = CollectionsKt.joinToString(tagList, " · ", "", "", -1, "...", null);
        }
        binding.tvGameDesc.setText(str);
        TextView textView3 = binding.tvRank;
        // Pads to two digits: 7 gives "07", 12 gives "12", 123 gives "123".
        String format2 = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(rankGameInfo.getRank())}, 1));
        textView3.setText(format2);
        // The description is GONE when there are no tags, whether the list is null or empty.
        binding.tvGameDesc.setVisibility(TextUtils.isEmpty(str) ? 8 : 0);
        // The rank badge is shown only for ranks of 3 or lower.
        binding.rankShape.setVisibility(rankGameInfo.getRank() > 3 ? 8 : 0);
    }

    @Override
    public ItemRankChildGameInfoLayoutBinding viewBinding(ViewGroup viewGroup, int i) {
        return ItemRankChildGameInfoLayoutBinding.inflate(android.view.LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }

    public RankListAdapter(RequestManager requestManager) {
        super(DIFF_CALLBACK);
        this.requestManager = requestManager;
    }
}
