/*
 * A picture-message view that chooses its bubble background and state drawables by direction,
 * TYPE_FROM or TYPE_TO. It supplies its layout and overrides the display hooks of
 * BasePictureImageView. Some states are handled for only one direction. On detach it clears the
 * tag of a SinglePictureMessage stored as this view's tag.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;

public class ChatPictureImageView extends BasePictureImageView {

    public ChatPictureImageView(Context context) {
        super(context);
    }

    public ChatPictureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_single_chat_message_send_pic;
    }


    public static final int TYPE_FROM = 0;
    public static final int TYPE_TO = 1;
    private int loadingPicToRes = R.drawable.icon_loading_pic_to,
            reloadingPicToRes = R.drawable.icon_reloading_pic_to,
            destroyedPicToRes = R.drawable.icon_picture_destroyed_to,
            backgroundToRes = R.mipmap.icon_chat_img_to_bg,
            loadingPicFromRes = R.drawable.icon_loading_pic_to,
            destroyedPicFromRes = R.drawable.icon_picture_destroyed_from,
            resendingPicRes = R.drawable.icon_resending_pic_from,
            backgroundFromRes = R.mipmap.icon_chat_img_from_bg;
    private int type = TYPE_FROM;

    /**
     * Only stores the direction and redraws nothing. Call it before setCombineBitmap or the show*
     * methods so they pick the matching resources.
     */
    public void setType(int type) {
        if (this.type != type) {
            this.type = type;
        }
    }


    @Override
    public void setCombineBitmap(Bitmap bitmap) {
        if(type==TYPE_FROM){
            // The background is chosen before delegating, so it is already in place when the base
            // class handles the bitmap.
            setImageBackground(backgroundFromRes);
        }else{
            setImageBackground(backgroundToRes);
        }
        super.setCombineBitmap(bitmap);
    }

    @Override
    public void showReloading() {
        // Only TYPE_TO has a reloading image, so a TYPE_FROM view ignores this call.
        if (type == TYPE_TO) {
            showImageResource(reloadingPicToRes);
        }
    }

    @Override
    public void showResending() {
        // Only outgoing (TYPE_FROM) views react. They show the failure marker, hide the percentage
        // and keep mPicImage in combine mode.
        if (type == TYPE_FROM) {
            mIvFailed.setVisibility(View.VISIBLE);
            showPercent(false);
            mPicImage.setCombine(true);
        }
    }


    @Override
    public void showDestroyed() {
        if (type == TYPE_FROM) {
            showImageResource(destroyedPicFromRes);
        } else {
            showImageResource(destroyedPicToRes);

        }
    }



    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a SinglePictureMessage tag is touched. Any other tag, or null, is left as it is.
        Object tag = ChatPictureImageView.this.getTag();
        if (tag instanceof SinglePictureMessage) {
            ((SinglePictureMessage)tag).setTag(null);
        }
    }


}
