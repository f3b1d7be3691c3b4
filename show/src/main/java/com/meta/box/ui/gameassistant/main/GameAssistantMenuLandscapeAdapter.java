/*
 * RecyclerView adapter for landscape game-assistant menu rows that lets DiffUtil update only the
 * changed parts of each row. DiffItemCallback treats entries with the same type as one item,
 * compares title, selection, both icons and description for content, and when content differs
 * returns a list of tag strings naming what changed. The payload form of convert reads that list
 * and calls only the matching update helpers, while the full convert runs all four. Selection
 * drives the title color, which icon loads, the row background and three border lines.
 */
package com.meta.box.ui.gameassistant.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.data.model.gameassistant.FloatingMenuInfo;
import com.meta.box.databinding.ItemGameAssistantMenuLandscapeBinding;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.telriro.show.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameAssistantMenuLandscapeAdapter extends BaseDifferAdapter<FloatingMenuInfo, ItemGameAssistantMenuLandscapeBinding> {

    /**
     * These tags go into the change payload list, and the switch in the payload convert matches
     * these exact strings.
     */
    private static final String PAYLOAD_ICON_URL = "PAYLOAD_ICON_URL";
    private static final String PAYLOAD_MENU_DESC = "PAYLOAD_MENU_DESC";
    private static final String PAYLOAD_MENU_TITLE = "PAYLOAD_MENU_TITLE";
    private static final String PAYLOAD_SELECT_STATE = "PAYLOAD_SELECT_STATE";
    public static final Companion Companion = new Companion(null);
    private static final DiffUtil.ItemCallback<FloatingMenuInfo> DIFF_ITEM_CALLBACK = new DiffItemCallback();

    private static final class DiffItemCallback extends DiffUtil.ItemCallback<FloatingMenuInfo> {
        DiffItemCallback() {
        }



        @Override
        public boolean areContentsTheSame(FloatingMenuInfo oldItem, FloatingMenuInfo newItem) {
            // Any difference in these five fields makes DiffUtil rebind the row, either through a
            // payload or in full.
            return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && oldItem.isSelected() == newItem.isSelected() && Intrinsics.areEqual(oldItem.getIcon(), newItem.getIcon()) && Intrinsics.areEqual(oldItem.getIconSelected(), newItem.getIconSelected()) && Intrinsics.areEqual(oldItem.getDescription(), newItem.getDescription());
        }

        @Override
        public boolean areItemsTheSame(FloatingMenuInfo oldItem, FloatingMenuInfo newItem) {
            // Identity is the menu type alone, so an entry whose type is kept but whose title
            // changes is diffed as the same item changing.
            return Intrinsics.areEqual(oldItem.getType(), newItem.getType());
        }


        @Override
        public Object getChangePayload(FloatingMenuInfo oldItem, FloatingMenuInfo newItem) {
            // Example: if only isSelected flips from false to true, the list becomes title, icon
            // and select-state tags in that order, because selection affects the title color, the
            // chosen icon and the background.
            ArrayList payloads = new ArrayList();
            if (!Intrinsics.areEqual(oldItem.getDescription(), newItem.getDescription())) {
                payloads.add(PAYLOAD_MENU_DESC);
            }
            if (!Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) || oldItem.isSelected() != newItem.isSelected()) {
                payloads.add(PAYLOAD_MENU_TITLE);
            }
            if (oldItem.isSelected() != newItem.isSelected() || !Intrinsics.areEqual(oldItem.getIcon(), newItem.getIcon()) || !Intrinsics.areEqual(oldItem.getIconSelected(), newItem.getIconSelected())) {
                payloads.add(PAYLOAD_ICON_URL);
            }
            if (oldItem.isSelected() != newItem.isSelected()) {
                payloads.add(PAYLOAD_SELECT_STATE);
            }
            // Returns null when none of the tracked fields differ, so no partial payload is sent.
            return payloads.isEmpty() ? null : payloads;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public GameAssistantMenuLandscapeAdapter() {
        super(DIFF_ITEM_CALLBACK);


    }





    private final void updateMenuDesc(BaseVBViewHolder<ItemGameAssistantMenuLandscapeBinding> baseVBViewHolder, FloatingMenuInfo floatingMenuInfo) {
        baseVBViewHolder.binding.tvDesc.setText(floatingMenuInfo.getDescription());
    }

    private final void updateMenuIcon(BaseVBViewHolder<ItemGameAssistantMenuLandscapeBinding> baseVBViewHolder, FloatingMenuInfo floatingMenuInfo) {
        // Picks the selected icon when the item is selected and the normal one otherwise, and uses
        // the current drawable as placeholder so the old icon stays shown while the new one loads.
        Glide.with(getContext()).load(floatingMenuInfo.isSelected() ? floatingMenuInfo.getIconSelected() : floatingMenuInfo.getIcon())
                .placeholder(baseVBViewHolder.binding.ivMenuIcon.getDrawable()).into(baseVBViewHolder.binding.ivMenuIcon);
    }

    private final void updateMenuTitle(BaseVBViewHolder<ItemGameAssistantMenuLandscapeBinding> baseVBViewHolder, FloatingMenuInfo floatingMenuInfo) {
        baseVBViewHolder.binding.tvTitle.setText(floatingMenuInfo.getTitle());
        // Selected titles use the orange color resource and unselected ones the grey one, which is
        // why a selection change also sends the title tag.
        baseVBViewHolder.binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), floatingMenuInfo.isSelected() ? R.color.color_FF4200 : R.color.color_555555));
    }

    private final void updateSelectState(BaseVBViewHolder<ItemGameAssistantMenuLandscapeBinding> baseVBViewHolder, FloatingMenuInfo floatingMenuInfo) {
        baseVBViewHolder.binding.rlItemParent.setBackgroundColor(ContextCompat.getColor(getContext(), floatingMenuInfo.isSelected() ? R.color.white : R.color.transparent));
        View viewLineBottom = baseVBViewHolder.binding.viewLineBottom;
        // The bottom, top and left lines all follow the same selection flag, so they show together
        // only on the selected row.
        CoroutineUtils.setVisible(viewLineBottom, floatingMenuInfo.isSelected(), false, 2);
        View viewLineTop = baseVBViewHolder.binding.viewLineTop;
        CoroutineUtils.setVisible(viewLineTop, floatingMenuInfo.isSelected(), false, 2);
        View viewLineLeft = baseVBViewHolder.binding.viewLineLeft;
        CoroutineUtils.setVisible(viewLineLeft, floatingMenuInfo.isSelected(), false, 2);
    }

    @Override
    public ItemGameAssistantMenuLandscapeBinding viewBinding(ViewGroup viewGroup, int viewType) {
        return ItemGameAssistantMenuLandscapeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemGameAssistantMenuLandscapeBinding> baseVBViewHolder, FloatingMenuInfo floatingMenuInfo) {
        // A full bind runs all four helpers, so a new displayed field needs both a helper call
        // here and a tag in getChangePayload.
        updateMenuTitle(baseVBViewHolder, floatingMenuInfo);
        updateMenuDesc(baseVBViewHolder, floatingMenuInfo);
        updateMenuIcon(baseVBViewHolder, floatingMenuInfo);
        updateSelectState(baseVBViewHolder, floatingMenuInfo);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemGameAssistantMenuLandscapeBinding> baseVBViewHolder, FloatingMenuInfo floatingMenuInfo, List<? extends Object> list) {
        // Only the first payload entry is read, and it must be the List built by getChangePayload;
        // an empty list, a non-list entry or an empty tag list updates nothing here.
        if (!list.isEmpty()) {
            Object payload = list.get(0);
            List tags = payload instanceof List ? (List) payload : null;
            if (!(tags == null || tags.isEmpty())) {
                Iterator it = tags.iterator();
                while (it.hasNext()) {
                    // Each tag is cast to String and applied in list order, so one selection
                    // change runs the title, icon and select-state helpers one after another.
                    String tag = (String) it.next();
                    switch (tag) {
                        case PAYLOAD_SELECT_STATE:
                            updateSelectState(baseVBViewHolder, floatingMenuInfo);
                            break;
                        case PAYLOAD_MENU_DESC:
                            updateMenuDesc(baseVBViewHolder, floatingMenuInfo);
                            break;
                        case PAYLOAD_ICON_URL:
                            updateMenuIcon(baseVBViewHolder, floatingMenuInfo);
                            break;
                        case PAYLOAD_MENU_TITLE:
                            updateMenuTitle(baseVBViewHolder, floatingMenuInfo);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
