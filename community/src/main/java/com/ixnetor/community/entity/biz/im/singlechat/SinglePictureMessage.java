/*
 * Holds one picture message in a single chat: its image paths, upload or download state and
 * progress, plus a link to at most one picture view. setTag binds a view and this message to each
 * other, and notifyChanged redraws that view from the current state. The upload-failed,
 * upload-succeeded and download-succeeded branches drop the link after drawing, so a view must be
 * bound again before it can be redrawn. Other states leave both the view and the link untouched.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

import com.ixnetor.common.util.FileUtil;
import com.ixnetor.community.helper.BlurImageCache;
import com.ixnetor.community.ui.widget.ChatPictureImageView;

public class SinglePictureMessage extends BaseSingleContentMessage {

    /**
     * Upload states use the low bits 1, 2, 4, 8 and 16, so UP_LOAD_PICTURE is 31 and masks all of
     * them.
     */
    public static final int UP_NONE = 1;
    public static final int UP_LOADING = 1 << 1;
    public static final int UP_LOAD_SUC = 1 << 2;
    public static final int UP_LOAD_FAIL = 1 << 3;
    public static final int UP_LOAD_DELETED = 1 << 4;
    public static final int UP_LOAD_PICTURE = UP_NONE | UP_LOADING | UP_LOAD_SUC | UP_LOAD_FAIL | UP_LOAD_DELETED;

    // 添加标记与imageview.tag中
    public static final int MESSAGE_TAG = 1 << 27;

    /**
     * States of a received picture, each named with its value: download not started (256),
     * download failed (512), downloaded, shown from the cache (1024), download failed again, to
     * be reloaded (2048), destroyed (4096), and its file to be checked (16).
     */
    public static final int STATUS_CHECK_FILE_STAUE_16 = 16;
    /**
     * 256 is the same bit as DOWN_NONE (1 << 8), and 16 above is the same bit as UP_LOAD_DELETED,
     * so these status values overlap the upload and download state bits.
     */
    public static final int STATUS_OF_NOT_START_DOWNLOAD_256 = 256;
    public static final int STATUS_OF_DOWNLOAD_FAIL_512 = 512;
    /**
     * 1024 equals DOWN_LOADED_SUC, so a state of 1024 takes the DOWN_LOADED_SUC branch of
     * notifyChanged.
     */
    public static final int STATUS_OF_DOWNLOADING_1024 = 1024;
    public static final int STATUS_OF_RELOADING_2048 = 2048;
    public static final int STATUS_OF_DESTROYED_4096 = 4096;


    // 上传图片是否已经下载完成，是否失败
    public static final int DOWN_NONE = 1 << 8;
    public static final int DOWN_LOADED = 1 << 9;
    public static final int DOWN_LOADED_SUC = 1 << 10;
    public static final int DOWN_LOADED_FAIL = 1 << 11;
    public static final int DOWN_LOADED_DELETED = 1 << 12;
    /**
     * Bits 8 to 12 give 256+512+1024+2048+4096 = 7936, which shares no bit with UP_LOAD_PICTURE
     * (31).
     */
    public static final int DOWN_LOAD_PICTURE = DOWN_NONE | DOWN_LOADED | DOWN_LOADED_SUC | DOWN_LOADED_FAIL
            | DOWN_LOADED_DELETED;

    public String imgKey;// key值
    public String md5; // 图片md5
    public String thumbnail_path;// 缩略图地址
    public String object_path;// 图片地址local_path
    public String thumbnail_path_temp; // 上传时的临时缩略图地址
    public String face;// 消息所属人头像
    public int rotation;// 旋转角度

    /** 使用UP_NONE,UP_LOADING,UP_LOAD_SUC,UP_LOAD_FAIL */
    public int state;

    /**
     * Only the UP_LOADING branch of notifyChanged reads this value; the other branches ignore it.
     */
    public float percent; // 计算上传或下载百分比

    public String msgid_; // 发送成功后的msgid

    /**
     * Transient view link. notifyChanged clears it once a final state has been drawn.
     */
    public transient ChatPictureImageView pictureImageView;

    /**
     * Runs the base constructor first, then marks the message as a picture.
     */
    public SinglePictureMessage() {
        super();
        msgType = BaseSingleMessage.MSG_TYPE_PICTURE;
    }

    /**
     * 分别界面赋值
     */
    public void setTag(ChatPictureImageView imageView) {
        // If the view is already tagged with another message, that message's link is cleared so it
        // cannot redraw a view that now shows this one. A null view changes no tag and only clears
        // this message's link.
        if (imageView != null) {
            if (imageView.getTag(MESSAGE_TAG) != null)
                ((SinglePictureMessage) imageView.getTag(MESSAGE_TAG)).pictureImageView = null;
            imageView.setTag(MESSAGE_TAG, this);
        }
        pictureImageView = imageView;
    }

    /**
     * 按当前状态刷新绑定的图片控件
     */
    public void notifyChanged() {
        // The switch needs state to equal one constant exactly, so a state holding several bits
        // matches no case and nothing is drawn.
        if (pictureImageView != null) {
            switch (state) {
                case UP_NONE:
                    pictureImageView.setCombineBitmap(BlurImageCache.getInstance().get(thumbnail_path));
                    pictureImageView.setPercent(0.0f);
                    pictureImageView.hideResending(); // 隐藏重发
                    break;
                // The link is kept here so that repeated progress updates keep redrawing the same
                // view.
                case UP_LOADING:
                    pictureImageView.hideResending(); // 隐藏重发
                    pictureImageView.setPercent(percent);
                    break;
                case UP_LOAD_FAIL:
                    pictureImageView.setCombineBitmap(BlurImageCache.getInstance().get(thumbnail_path));
                    pictureImageView.showPercent(false);
                    pictureImageView.showResending(); // 显示重发
                    pictureImageView.setClickable(true);
                    // After this, later calls do nothing until setTag binds a view again, so the
                    // resend display stays as drawn.
                    pictureImageView = null;
                    break;
                case UP_LOAD_SUC:
                    pictureImageView.hideResending(); // 隐藏重发
                    // Upload success shows the image only while the local file still exists;
                    // otherwise the view shows it as destroyed and is not clickable.
                    if (FileUtil.isFileExist(object_path)) {
                        pictureImageView.setCombineBitmap(BlurImageCache.getInstance().get(thumbnail_path));
                        pictureImageView.showPercent(false);
                        pictureImageView.setClickable(true);
                    } else {
                        pictureImageView.showDestroyed(); // 图片已销毁
                        pictureImageView.setClickable(false);
                    }
                    pictureImageView = null;
                    break;
                // Unlike the upload-success branch, this one does not check that object_path still
                // exists before showing the thumbnail.
                case DOWN_LOADED_SUC:
                    pictureImageView.setCombineBitmap(BlurImageCache.getInstance().get(thumbnail_path));
                    pictureImageView.setClickable(true);
                    pictureImageView = null;
                    break;
            }
        }
    }

    @Override
    public String toString() {
        // thumbnail_path_temp is not printed, and pictureImageView prints as null once a final
        // state has been drawn.
        return "SinglePictureMessage{" +
                "imgKey='" + imgKey + '\'' +
                ", md5='" + md5 + '\'' +
                ", thumbnail_path='" + thumbnail_path + '\'' +
                ", object_path='" + object_path + '\'' +
                ", face='" + face + '\'' +
                ", rotation=" + rotation +
                ", state=" + state +
                ", percent=" + percent +
                ", msgid_='" + msgid_ + '\'' +
                ", pictureImageView=" + pictureImageView +
                '}';
    }
}
