package com.meta.box.ui.feedback;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import b.i.b.a.b;
import b.k.a.a.s0.a;

import com.bumptech.glide.Glide;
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
    public static final int ITEM_TYPE_ADD = 1;
    public static final int ITEM_TYPE_IMG = 2;
    private Function1<? super FeedbackAttachment, Unit> deleteClickListener;
    /**
     * Sentinel for the "add" tile. It is matched by reference in getItemViewType, so only this
     * exact instance renders as the add tile.
     */
    static final FeedbackAttachment Add = new FeedbackAttachment(new a(), (Uri) null, 2, (DefaultConstructorMarker) null);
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
     * If j is set and o is not, returns f. Whenever o is set, returns e, whatever j is. Otherwise
     * returns b.
     */
    private final String getPath(a localMedia) {
        if (localMedia.j && !localMedia.o) {
            return localMedia.f;
        }
        if (localMedia.o || (localMedia.j && localMedia.o)) {
            return localMedia.e;
        }
        return localMedia.b;
    }

    public final Function1<FeedbackAttachment, Unit> getDeleteClickListener() {
        return (Function1<FeedbackAttachment, Unit>) this.deleteClickListener;
    }

    @Override
    public int getItemViewType(int i) {
        return getData().get(i) == Add ? 1 : 2;
    }

    public final void setDeleteClickListener(Function1<? super FeedbackAttachment, Unit> function1) {
        this.deleteClickListener = function1;
    }

    @Override
    public ViewBinding viewBinding(ViewGroup viewGroup, int i) {
        // Types are the literals 1 (ITEM_TYPE_ADD) and 2 (ITEM_TYPE_IMG). Any other type throws.
        if (i == 1) {
            ItemFeedbackAttachmentAddBinding inflate = ItemFeedbackAttachmentAddBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
            return inflate;
        } else if (i == 2) {
            ItemFeedbackAttachmentBinding inflate2 = ItemFeedbackAttachmentBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
            return inflate2;
        } else {
            throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown item view type ", Integer.valueOf(i)));
        }
    }

    @Override
    public void convert(BaseVBViewHolder<ViewBinding> baseVBViewHolder, FeedbackAttachment feedbackAttachment) {
        int itemViewType = baseVBViewHolder.getItemViewType();
        // The add tile has no per-item state, so bindAddItem does nothing.
        if (itemViewType == 1) {
            bindAddItem((BaseVBViewHolder) baseVBViewHolder);
        } else if (itemViewType == 2) {
            bindImgItem((BaseVBViewHolder) baseVBViewHolder, feedbackAttachment);
        }
    }

    private final void bindAddItem(BaseVBViewHolder<ItemFeedbackAttachmentAddBinding> baseVBViewHolder) {
    }

    private final void bindImgItem(BaseVBViewHolder<ItemFeedbackAttachmentBinding> baseVBViewHolder, FeedbackAttachment feedbackAttachment) {
        // The position is read at click time, not bind time, so it follows the row after moves.
        // With no listener set, the click does nothing.
        baseVBViewHolder.getBinding().ivDelete.setOnClickListener(view -> {
            Function1<FeedbackAttachment, Unit> deleteClickListener = getDeleteClickListener();
            if (deleteClickListener != null) {
                deleteClickListener.invoke(getItem(baseVBViewHolder.getBindingAdapterPosition()));
            }
        });
        a localMedia = feedbackAttachment.getLocalMedia();
        String path = getPath(localMedia);
        Object image = path;
        // The path becomes a Uri only when b.c1 accepts it and neither j nor o is set. Otherwise
        // Glide gets the plain string.
        if (b.c1(path) && !localMedia.j && !localMedia.o) {
            image = Uri.parse(path);
        }
        Glide.f(getContext()).k().load(image).into(baseVBViewHolder.getBinding().ivImg);
    }
}
