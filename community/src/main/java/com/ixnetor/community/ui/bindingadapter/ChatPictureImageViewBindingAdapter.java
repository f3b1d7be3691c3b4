/*
 * Binds a picture message to a ChatPictureImageView through data binding. update first marks the
 * view and the message with tags pointing at each other. It then picks bitmaps, placeholders,
 * progress, resend and destroyed states and clickability from the message's direction, sender uid
 * and state. For incoming pictures that are not downloaded or failed, it starts a download through
 * one of two receivers. setAnimation separately runs a loading animation from the message's send
 * state, and setOnFailedClickListener forwards a listener to the view.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.BaseMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.helper.BlurImageCache;
import com.ixnetor.community.helper.picture.KeFuPictureMessageReceiver;
import com.ixnetor.community.helper.picture.PictureMessageReceiver;
import com.ixnetor.community.helper.picture.SingleChatPictureDownloadCallback;
import com.ixnetor.community.helper.picture.SingleChatPictureKeFuDownloadCallback;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.widget.ChatPictureImageView;
import com.ixnetor.community.util.YzBusinessUtils;

/**
 * 图片聊天界面
 */

public class ChatPictureImageViewBindingAdapter {

    /**
     * The binding's listener is handed to the view unchanged.
     */
    @BindingAdapter("onFailedClick")
    public static void setOnFailedClickListener(ChatPictureImageView picture, View.OnClickListener onClickListener) {
        picture.setOnFailedClickListener(onClickListener);
    }

    /**
     * With requireAll false, the binding may call this with only some attributes set. A null
     * pictureMessage leaves the view exactly as it was.
     */
    @BindingAdapter(value = {"pictureMessage", "adapter"}, requireAll = false)
    public static void update(ChatPictureImageView image, SinglePictureMessage pictureMessage, SingleChatMessageAdapter adapter) {
        if (pictureMessage != null) {
            // Both log lines call toString on every bind, once for the text and once for its
            // length.
            LogUtils.i("pictureMessage:" + pictureMessage.toString());
            LogUtils.i("pictureMessage Length:" + pictureMessage.toString().length());
            // The object path doubles as the tag key and, in state 4, as the local file checked
            // for existence.
            String key = pictureMessage.object_path;
            // The tag ties the inner image view to this message's path, so that async loads can
            // check the view was not rebound.
            image.getPicImage().setTag(key);
            // Type 0 is used for messages sent by this user and 1 for received ones.
            image.setType(pictureMessage.isFromMe() ? 0 : 1);


            // The message holds a reference to its view so progress callbacks can update it.
            pictureMessage.setTag(image);
            //设置图片状态
            if (pictureMessage.isFromMe()) {
                // Only sent messages reach this switch, and states not listed here leave the
                // view's previous look in place.
                switch (pictureMessage.state) {
                    // State 1 advances itself to 2 during binding, so the first bind moves the
                    // message into the upload state.
                    case 1://等待上传
                        image.setCombineBitmap(BlurImageCache.getInstance().get(pictureMessage.thumbnail_path));
                        // Progress is reset to zero only here. Later binds in state 2 read the
                        // stored percent instead.
                        image.setPercent(0f);
                        image.setClickable(true);
                        image.hideResending();
                        pictureMessage.state = 2;
                        break;
                    case 2://上传
                        image.setCombineBitmap(BlurImageCache.getInstance().get(pictureMessage.thumbnail_path));
                        image.setPercent(pictureMessage.percent);
                        image.setClickable(true);
                        image.hideResending();
                        break;
                    case 8://发送失败
                        image.setCombineBitmap(BlurImageCache.getInstance().get(pictureMessage.thumbnail_path));
                        // A failed send hides the progress and shows the resend control, but the
                        // view stays clickable so it can be retried.
                        image.showPercent(false);
                        image.showResending();
                        image.setClickable(true);
                        break;
                    // State 4 shows the picture only while the local file still exists. Otherwise
                    // it is shown as destroyed and not clickable.
                    case 4:
                        image.hideResending();
                        if (FileUtil.isFileExist(pictureMessage.object_path)) {
                            image.setCombineBitmap(BlurImageCache.getInstance().get(pictureMessage.thumbnail_path));
                            image.showPercent(false);
                            image.setClickable(true);
                        } else {
                            image.showDestroyed();
                            image.setClickable(false);
                        }
                        break;
                    default:
                        break;

                }
            }


            //发消息的状态是OF是官方，否则是妖友
            if (YzBusinessUtils.isOfficialUid(pictureMessage.fromUid)) {
                // This runs for every message after the sent-state switch above, choosing by the
                // download-state constants. Official senders are told apart by uid.
                switch (pictureMessage.state) {
                    case SinglePictureMessage.STATUS_OF_NOT_START_DOWNLOAD_256:
                    case SinglePictureMessage.STATUS_OF_DOWNLOAD_FAIL_512:
                        // The official placeholder is the no-picture icon, and clicks are disabled
                        // until the download moves the state on.
                        image.showImageResource(R.mipmap.icon_picture_no);
                        image.showPercent(false);
                        image.getPicImage().setCombine(true);
                        image.setClickable(false);
                        // Official messages are downloaded through the separate customer-service
                        // receiver and callback.
                        KeFuPictureMessageReceiver.getInstance().receivePicture(pictureMessage,
                                new SingleChatPictureKeFuDownloadCallback(pictureMessage));
                        // Each bind in one of these two states calls receivePicture again.
                        break;
                    case SinglePictureMessage.STATUS_OF_DOWNLOADING_1024:
                        // Downloading shows the cached thumbnail. Unlike the non-official branch,
                        // this has no fallback to the temporary path.
                        image.setCombineBitmap(BlurImageCache.getInstance().get(pictureMessage.thumbnail_path));
                        image.setClickable(true);
                        break;
                    case SinglePictureMessage.STATUS_OF_RELOADING_2048:
                        image.showReloading();
                        image.setClickable(true);
                        break;
                    // Destroyed and the file-check state share one look, with the destroyed
                    // indicator shown and clicks disabled.
                    case SinglePictureMessage.STATUS_OF_DESTROYED_4096:
                    case SinglePictureMessage.STATUS_CHECK_FILE_STAUE_16:
                        image.showDestroyed();
                        image.setClickable(false);
                        break;
                    default:
                        break;
                }
            } else {
                // Non-official senders use PictureMessageReceiver and its own callback for the
                // same download states.
                switch (pictureMessage.state) {
                    case SinglePictureMessage.STATUS_OF_NOT_START_DOWNLOAD_256:
                    case SinglePictureMessage.STATUS_OF_DOWNLOAD_FAIL_512:
                        image.showPercent(false);
                        image.getPicImage().setCombine(true);
                        image.setClickable(false);
                        //加载默认图片
                        image.setCombineBitmap(BitmapFactory.decodeResource(image.getResources(), R.mipmap.icon_default_chat_));
                        PictureMessageReceiver.getInstance().receivePicture(pictureMessage,
                                new SingleChatPictureDownloadCallback(pictureMessage));
                        // The cached thumbnail is looked up here only for a debug log when it is
                        // absent. The view keeps the default image set above.
                        Bitmap bitmap = BlurImageCache.getInstance().get(pictureMessage.thumbnail_path);
                        if (bitmap == null) {
                            LogUtils.debug("--------yaoshi--------kong");
                        }
                        break;
                    // A destroyed picture cannot be opened, so the view is made unclickable.
                    case SinglePictureMessage.STATUS_OF_DESTROYED_4096:
                    case SinglePictureMessage.STATUS_CHECK_FILE_STAUE_16:
                        image.showDestroyed();
                        image.setClickable(false);
                        break;
                    case SinglePictureMessage.STATUS_OF_DOWNLOADING_1024:
                        // Falls back to the temporary thumbnail path when the main thumbnail is
                        // not cached yet.
                        if (BlurImageCache.getInstance().get(pictureMessage.thumbnail_path) != null) {
                            // The cache is queried twice, once for the null check and once for the
                            // bitmap passed on.
                            image.setCombineBitmap(BlurImageCache.getInstance().get(pictureMessage.thumbnail_path));
                        } else {
                            image.setCombineBitmap(BlurImageCache.getInstance().get(pictureMessage.thumbnail_path_temp));
                        }
                        image.setClickable(true);
                        break;
                    // This switch has no default, so any state not listed leaves the view as
                    // previously bound.
                    case SinglePictureMessage.STATUS_OF_RELOADING_2048:
                        image.showReloading();
                        image.setClickable(true);
                        break;
                }
            }


        }

    }

    /**
     * The drawable resource is set again on every bind, so each message gets the animation from
     * the resource rather than from a reused view.
     */
    @BindingAdapter(value = {"progressMessage"}, requireAll = false)
    public static void setAnimation(YzImageView animVoice, SinglePictureMessage pictureMessage) {
        //设置图片
        animVoice.setImageResource(R.drawable.button_load_black);
        // Assumes button_load_black is an AnimationDrawable. The cast fails otherwise.
        AnimationDrawable animationDrawable = (AnimationDrawable) animVoice.getDrawable();
        //播放动画
        if (pictureMessage.sendState == BaseMessage.SEND_STATUS_SENDING) {
            // The animation only runs while the message is in the sending state.
            animationDrawable.start();
        } else {
            // Every other send state stops it, so a reused view does not keep animating after the
            // send finishes.
            animationDrawable.stop();
        }
    }
}
