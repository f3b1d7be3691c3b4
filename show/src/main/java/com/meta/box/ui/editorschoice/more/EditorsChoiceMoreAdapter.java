/*
 * Binds ChoiceGameInfo items into rows of a list adapter that also implements LoadMoreModule.
 * DIFF_CALLBACK decides which rows change between two lists, using ids for identity and four
 * fields for content. For each row, convert loads the icon through Glide with a placeholder and a
 * rounded-corner transform sized from screen density. It then sets the name, shows or hides the
 * description, and joins the rating with up to three tags into one score line. viewBinding
 * inflates the row layout that convert fills.
 */
package com.meta.box.ui.editorschoice.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;

import com.meta.box.data.model.choice.ChoiceGameInfo;
import com.meta.box.databinding.ItemListEditorsChoiceMoreBinding;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.telriro.show.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import com.meta.box.util.extension.CoroutineUtils;

public final class EditorsChoiceMoreAdapter extends BaseDifferAdapter<ChoiceGameInfo, ItemListEditorsChoiceMoreBinding> implements LoadMoreModule {
    public static final Companion Companion = new Companion(null);

    /**
     * Two items count as the same row only when their ids are equal; areContentsTheSame then
     * decides whether that row must be rebound.
     */
    private static final DiffUtil.ItemCallback<ChoiceGameInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<ChoiceGameInfo>() {
        @Override
        public boolean areItemsTheSame(ChoiceGameInfo oldItem, ChoiceGameInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(ChoiceGameInfo oldItem, ChoiceGameInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Only these four fields are compared, so rating and tag list take no part in the
            // content check.
            return Intrinsics.areEqual(oldItem.getDisplayName(), newItem.getDisplayName()) &&
                    Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl()) &&
                    Intrinsics.areEqual(oldItem.getDescription(), newItem.getDescription()) &&
                    Intrinsics.areEqual(oldItem.getLabel(), newItem.getLabel());
        }
    };

    /**
     * Hands DIFF_CALLBACK to the base differ adapter, which uses it to compare successive lists.
     */
    public EditorsChoiceMoreAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemListEditorsChoiceMoreBinding> holder, ChoiceGameInfo item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemListEditorsChoiceMoreBinding binding = holder.binding;
        // The request is typed as BaseRequestOptions so that transform can be applied before it is
        // cast back to a RequestBuilder for into.
        BaseRequestOptions requestOptions = (RequestBuilder) Glide.with(binding.ivGameIcon).load(item.getIconUrl())
                .placeholder(R.drawable.placeholder_corner_12);
        // the context for the 12dp corner radius comes from the global Koin application
        Koin koin = GlobalContext.INSTANCE.get();
        // Converts 12dp to pixels: density times 12, plus 0.5, truncated, rounds to the nearest
        // pixel. For example, density 2.75 gives 33.0 + 0.5 = 33.5, which becomes 33.
        int cornerRadius = (int) (((Context) koin.get(Reflection.getOrCreateKotlinClass(Context.class), null, null))
                .getResources().getDisplayMetrics().density * 12.0F + 0.5F);
        ((RequestBuilder) requestOptions.transform(new RoundedCorners(cornerRadius))).into(binding.ivGameIcon);
        binding.tvGameName.setText(item.getDisplayName());

        CharSequence description = item.getDescription();
        // A null or empty description hides the text view instead of setting empty text.
        if (description == null || description.length() == 0) {
            TextView tvGameDesc = binding.tvGameDesc;
            CoroutineUtils.setVisible(tvGameDesc, false, false, 2);
        } else {
            TextView tvGameDesc = binding.tvGameDesc;
            CoroutineUtils.setVisible(tvGameDesc, true, false, 2);
            // Text is set only in the visible branch, so a reused row keeps its old description
            // text while that view is hidden.
            binding.tvGameDesc.setText(item.getDescription());
        }

        List<String> scoreList = new ArrayList<>();
        // Formats the rating to one decimal in the default locale, so 8.67 becomes "8.7".
        scoreList.add(java.lang.String.format("%.1f", item.getRating()));
        List<String> tagList = item.getTagList();
        if (tagList != null) {
            // take keeps at most the first three tags; a shorter list is kept whole, and a null
            // list adds nothing.
            scoreList.addAll(CollectionsKt.take(tagList, 3));
        }

        // Joined with " · ", with no prefix or suffix, and -1 means no truncation. For example,
        // rating 8.67 with tags [A, B, C, D] gives "8.7 · A · B · C", and with no tags gives just
        // "8.7".
        binding.tvGameScore.setText(CollectionsKt.joinToString(scoreList, " · ", "", "", -1, "...", null));
    }

    @Override
    public ItemListEditorsChoiceMoreBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ItemListEditorsChoiceMoreBinding binding = ItemListEditorsChoiceMoreBinding
                .inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            LayoutInflater.from(parent.context),\n            parent,\n            false\n        )");
        return binding;
    }

    /**
     * Holds no members; its constructor ignores the marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
