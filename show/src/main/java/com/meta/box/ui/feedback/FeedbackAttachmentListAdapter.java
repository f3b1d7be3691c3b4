/*
 * Lists feedback attachments as rows that are either an add slot or a picture thumbnail with a
 * delete control. The shared Add instance marks the add slot. getItemViewType picks type 1 or 2,
 * viewBinding inflates the matching layout, and convert sends the holder to the matching binder.
 * Picture rows choose a file path from the LocalMedia cut and compressed flags and load it with
 * Glide. Tapping delete hands the row's current item to the listener set through
 * setDeleteClickListener.
 */
package com.meta.box.ui.feedback;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.meta.box.data.model.feedback.FeedbackAttachment;
import com.meta.box.databinding.ItemFeedbackAttachmentAddBinding;
import com.meta.box.databinding.ItemFeedbackAttachmentBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackAttachmentListAdapter extends BaseAdapter<FeedbackAttachment, ViewBinding> {
    /**
     * These values match the literals 1 and 2 tested in getItemViewType, viewBinding and convert.
     */
    public static final int ITEM_TYPE_ADD = 1;
    public static final int ITEM_TYPE_IMG = 2;
    private Function1<? super FeedbackAttachment, Unit> deleteClickListener;
    /**
     * Identified by reference, so only this exact instance becomes the add row. An equal but
     * separate attachment is shown as a picture.
     */
    public static final FeedbackAttachment Add = new FeedbackAttachment(new LocalMedia(), null);
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public FeedbackAttachmentListAdapter() {
        super((List) null, 1, (DefaultConstructorMarker) null);
    }

    /**
     * A cut picture that is not compressed shows its cut file; a compressed one (cut or not) its
     * compressed file; any other its own path.
     */
    private final String getPath(LocalMedia localMedia) {
        if (localMedia.isCut() && !localMedia.isCompressed()) {
            return localMedia.getCutPath();
        }
        if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
            return localMedia.getCompressPath();
        }
        return localMedia.getPath();
    }

    public final Function1<FeedbackAttachment, Unit> getDeleteClickListener() {
        return (Function1<FeedbackAttachment, Unit>) this.deleteClickListener;
    }

    @Override
    public int getItemViewType(int i) {
        // Uses reference comparison with the Add instance, not equals.
        return getData().get(i) == Add ? 1 : 2;
    }

    public final void setDeleteClickListener(Function1<? super FeedbackAttachment, Unit> listener) {
        this.deleteClickListener = listener;
    }

    @Override
    public ViewBinding viewBinding(ViewGroup viewGroup, int i) {
        if (i == 1) {
            return ItemFeedbackAttachmentAddBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
        } else if (i == 2) {
            return ItemFeedbackAttachmentBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
        } else {
            // Any type other than 1 or 2 is rejected here, so getItemViewType must only ever
            // return those two.
            throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown item view type ", Integer.valueOf(i)));
        }
    }

    @Override
    public void convert(BaseVBViewHolder<ViewBinding> baseVBViewHolder, FeedbackAttachment feedbackAttachment) {
        int itemViewType = baseVBViewHolder.getItemViewType();
        if (itemViewType == 1) {
            bindAddItem((BaseVBViewHolder) baseVBViewHolder);
        } else if (itemViewType == 2) {
            // Holders of any other view type are left unbound.
            bindImgItem((BaseVBViewHolder) baseVBViewHolder, feedbackAttachment);
        }
    }

    /**
     * The add row's layout needs no per-item data.
     */
    private final void bindAddItem(BaseVBViewHolder<ItemFeedbackAttachmentAddBinding> baseVBViewHolder) {
    }

    private final void bindImgItem(BaseVBViewHolder<ItemFeedbackAttachmentBinding> baseVBViewHolder, FeedbackAttachment feedbackAttachment) {
        // The position is read when the click happens, not when the row is bound, so the item
        // passed is whatever currently occupies that row.
        baseVBViewHolder.binding.ivDelete.setOnClickListener(view -> {
            Function1<FeedbackAttachment, Unit> deleteClickListener = getDeleteClickListener();
            if (deleteClickListener != null) {
                // Nothing happens on tap until a listener has been set.
                deleteClickListener.invoke(getItem(baseVBViewHolder.getBindingAdapterPosition()));
            }
        });
        LocalMedia localMedia = feedbackAttachment.getLocalMedia();
        String path = getPath(localMedia);
        Object image = path;
        // The path becomes a Uri only when it is a content:// address and the picture is neither
        // cut nor compressed. Otherwise Glide gets the plain string.
        if (PictureMimeType.isContent(path) && !localMedia.isCut() && !localMedia.isCompressed()) {
            image = Uri.parse(path);
        }
        // Glide receives either the parsed Uri or the plain path string chosen above.
        Glide.with(getContext()).load(image).into(baseVBViewHolder.binding.ivImg);
    }
}
