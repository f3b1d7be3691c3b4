/*
 * Binding adapters for voice messages: the play icon's selected state and wave animation, the
 * sending spinner, and a bubble width that grows with voice length. Wave animations for messages
 * being played go into a static map keyed by message. Rebinding the same message then reuses the
 * running AnimationDrawable instead of starting a fresh one. This class removes entries only in
 * clear().
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.BaseMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;

import java.util.HashMap;
import java.util.Map;

public class ChatVoiceBindingAdapter {

    /**
     * Shared across all bound views; an entry is added on the first bind with isHearing equal to 1
     * and stays when playback stops, until clear() empties the whole map.
     */
    private static Map<SingleVoiceMessage, AnimationDrawable> voiceAnimationDrawable = new HashMap<>();

    public static void putDrawable(AnimationDrawable animationDrawable, SingleVoiceMessage voiceMessage) {
        voiceAnimationDrawable.put(voiceMessage, animationDrawable);
    }

    public static void clear() {
        voiceAnimationDrawable.clear();
    }

    @BindingAdapter(requireAll = false, value = {"voiceMessage"})
    public static void playingVoiceAnimationUi(ImageView imageView, SingleVoiceMessage voiceMessage) {
        LogUtils.i("message:" + voiceMessage.toString());
        // One adapter serves two views told apart by id: iv_voice_play only toggles its selected
        // state, animation_voice swaps its drawable, and any other id is left unchanged.
        if (imageView.getId() == R.id.iv_voice_play) {
            imageView.setSelected(voiceMessage.isHearing == 1);
        } else if (imageView.getId() == R.id.animation_voice) {
            if (voiceMessage.isHearing == 1) {//在播放状态
                LogUtils.i("imageView:" + imageView.toString());
                // A cached drawable keeps running from its current frame, so a rebind during
                // playback does not restart it; sent and received messages each load their own
                // animation resource on a cache miss.
                AnimationDrawable animationDrawable = voiceAnimationDrawable.get(voiceMessage);
                if (voiceMessage.isFromMe()) {//是我的消息
                    if (animationDrawable == null) {
                        animationDrawable = (AnimationDrawable) ResourceUtils.getDrawable(R.drawable.anim_recall_item_send);
                        animationDrawable.start();
                        putDrawable(animationDrawable, voiceMessage);
                    } else {
                        LogUtils.i("在缓存里面获取到了 - animationDrawable");
                    }
                } else {//不是我的消息
                    if (animationDrawable == null) {
                        animationDrawable = (AnimationDrawable) ResourceUtils.getDrawable(R.drawable.anim_recall_item_recevie);
                        animationDrawable.start();
                        putDrawable(animationDrawable, voiceMessage);
                    } else {
                        LogUtils.i("在缓存里面获取到了 - animationDrawable");
                    }
                }
                imageView.setImageDrawable(animationDrawable);
            } else {
                // When not playing, a static frame is shown instead, again chosen by whether the
                // message is from me.
                if (voiceMessage.isFromMe()) {
                    imageView.setImageResource(R.mipmap.voice_1);
                } else {
                    imageView.setImageResource(R.mipmap.voice_org_1);
                }
            }
        }
    }

    @BindingAdapter(requireAll = false, value = {"progressMessage"})
    public static void setAnimation(YzImageView imageView, SingleVoiceMessage voiceMessage) {
        // The resource is set on every bind and read back as an AnimationDrawable, so
        // button_load_black has to be an animation resource or the cast throws.
        imageView.setImageResource(R.drawable.button_load_black);
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        // Only the sending state runs the loading animation; every other state stops it.
        if (voiceMessage.sendState == BaseMessage.SEND_STATUS_SENDING) {
            drawable.start();
        } else
            drawable.stop();
    }

    @BindingAdapter(requireAll = false, value = {"widthMessage"})
    public static void setwidthContainer(RelativeLayout relativeLayout, SingleVoiceMessage message) {
        long minWidth = DensityUtil.dip2px(65);
        long maxWidth = DensityUtil.dip2px(173);
        // Width grows linearly from the 65dp minimum and reaches 173dp when voice_length is 60; if
        // dip2px gives 130 and 346 px, a voice_length of 30 adds 216*30/60 = 108, for 238 px, and
        // integer division drops any remainder.
        long addWidth = (maxWidth - minWidth) * message.voice_length / 60;
        relativeLayout.getLayoutParams().width = (int) (minWidth + addWidth);
    }
}
