/*
 * Shows a full-screen dialog that previews a live-room screenshot with a room-ID badge drawn on
 * it, and lets the user share it or save it to the gallery. The image comes from one of two
 * sources. A file path is decoded, cropped and scaled to 71%, and is retried every 100 ms until
 * the file decodes. A ready bitmap is scaled to 71% of the screen width. Both sources end in
 * screenBitmap, which watermark draws onto in place and which the share and save actions read
 * later. Sharing shows a loading dialog, waits 500 ms, writes screenBitmap to a fixed temp JPEG,
 * then hands that path to the share manager with a platform code.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.share.ShareContentPic;
import com.ixnetor.community.share.YzShareManager;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.StorageUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ScreenShotShareDialog extends Dialog implements View.OnClickListener {

    private YzImageView yziv_screenshot;
    private TextView mTvSaveImage;
    private YzImageView yzimg_close;
    private RelativeLayout relativeLayout_container;
    private String roomId, nickName;
    private Bitmap screenBitmap; // 截图处理后的Bitmap
    /**
     * Frame passed to the bitmap constructor; it is read only when imagePath is null.
     */
    private Bitmap mFrameBitmap;
    /**
     * Screenshot file from the path constructor; when it is non-null, both onCreate and onStart
     * take the file-decoding branch.
     */
    private String imagePath;
    private BaseLiveContract.BaseLiveView baseView;

    private TextView tv_share_facebook;
    private TextView tv_share_twitter;
    private TextView tvshare_whats_app;

    private CustomDialog customDialog;
    /**
     * True when the current user's uid equals the room id; it picks the analytics event name in
     * onCreate and in onClickShareButton.
     */
    private boolean mIsAnchor;

    /**
     * Retry step for the file source, posted on the application-wide handler; onStop removes it so
     * no retry runs while the dialog is stopped.
     */
    private Runnable delayTimeForScreenShotRunnable = new Runnable() {
        @Override
        public void run() {
            createShareImage(imagePath);
        }
    };
    /**
     * Passed unchanged as the last argument of every share call.
     */
    private int stype = 2;

    public ScreenShotShareDialog(BaseLiveContract.BaseLiveView baseView, int roomId, String nickName, Bitmap bitmap) {
        super(baseView.getBaseActivity(), R.style.animation_from_bottom_dialog);
        this.baseView = baseView;
        this.nickName = nickName;
        // Kept as a decimal string because it is both printed in the watermark and parsed back to
        // an int in onCreate.
        this.roomId = roomId + "";
        this.mFrameBitmap = bitmap;
    }

    public ScreenShotShareDialog(BaseLiveContract.BaseLiveView baseView, int roomId, String nickName, String imagePath) {
        super(baseView.getBaseActivity(), R.style.animation_from_bottom_dialog);
        this.baseView = baseView;
        this.nickName = nickName;
        this.roomId = roomId + "";
        this.imagePath = imagePath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The string was built from an int, so Integer.valueOf parses it back without failing; the
        // user counts as anchor when they own this room.
        mIsAnchor = AccountInfoUtils.getIntUid() == Integer.valueOf(roomId);
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), mIsAnchor ? "stream_print_screen" : "room_print_screen");
        setContentView(R.layout.dialog_share_screen_shot);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(getContext());
        lp.height = ScreenUtils.getScreenHeight(getContext());
        relativeLayout_container = findViewById(R.id.share_screen_container);
        mTvSaveImage = findViewById(R.id.yztv_save_image);
        yziv_screenshot = findViewById(R.id.yziv_screenshot);
        yzimg_close = findViewById(R.id.yzimg_close);
        tv_share_facebook = findViewById(R.id.tv_share_facebook);
        tv_share_twitter = findViewById(R.id.tv_share_twitter);
        tvshare_whats_app = findViewById(R.id.tv_share_whatsapp_moment);
        tv_share_facebook.setOnClickListener(shareButtonListener);
        tv_share_twitter.setOnClickListener(shareButtonListener);
        mTvSaveImage.setOnClickListener(this);
        tvshare_whats_app.setOnClickListener(shareButtonListener);
        //关闭
        yzimg_close.setOnClickListener(v -> dismiss());
        // A path wins over a bitmap; the path branch may schedule retries, while the bitmap branch
        // draws at once or does nothing when the bitmap is null.
        if (imagePath != null) {
            createShareImage(imagePath);
        } else {
            createShareImage(mFrameBitmap);
        }
    }

    /**
     * On decode failure screenBitmap stays null and the method reposts itself after 100 ms; that
     * null value is also what makes onStart restart the retry.
     */
    private void createShareImage(String imagePath) {
        // 处理分享的Bitmap
        screenBitmap = getScreenBitmapAndProcess(imagePath);
        // Hidden on every file-source attempt; the bitmap source leaves the save button as the
        // layout sets it.
        mTvSaveImage.setVisibility(View.GONE);
        if (screenBitmap != null) {
            yzimg_close.setVisibility(View.VISIBLE);
            watermark(screenBitmap);
            yziv_screenshot.setImageBitmap(screenBitmap);
        } else {
            // 截图还不可用时，稍后重试
            YzApplication.commonHandler.postDelayed(delayTimeForScreenShotRunnable, 100);
        }
    }

    private void createShareImage(Bitmap bitmap) {
        if (bitmap != null) {
            int screenWidth = ScreenUtils.getScreenWidth(getContext());
            // Example: a 1080-px screen gives zoomWidth 766, and a 720x1280 frame gives zoomHeight
            // 766.8 / 720 * 1280 ≈ 1363, so the aspect ratio is kept.
            int zoomWidth = (int) ((double) screenWidth * 0.71);
            int zoomHeight = (int) (((double) screenWidth * 0.71) / bitmap.getWidth() * bitmap.getHeight());
            screenBitmap = ImageUtil.zoomBitmap(bitmap, zoomWidth, zoomHeight);
            watermark(screenBitmap);
            yziv_screenshot.setImageBitmap(screenBitmap);
        }
    }

    /**
     * 读取截图文件，裁掉状态栏、底部导航栏和直播间底部栏，再缩放
     */
    private Bitmap getScreenBitmapAndProcess(String imagePath) {
        LogUtils.debug("yaoshi--->imagePath:" + imagePath);
        // decodeFile returns null when the file can't be decoded, and that null triggers the retry
        // in createShareImage.
        Bitmap source = BitmapFactory.decodeFile(imagePath);
        if (source == null)
            return null;
        int xTopLeft = 0;
        int yTopLeft = ScreenUtils.getStatusHeight(getContext());
        int width = source.getWidth();
        // Removes the status bar at the top, then the bottom navigation bar and the live room's
        // bottom view. Example: height 2340 with 80, 130 and 150 px bars gives a 1980-px crop
        // starting at y = 80. createBitmap throws if this height is not positive.
        int height = source.getHeight() - yTopLeft - ScreenUtils.getBottomStatusHeight(getContext()) - baseView.getLiveContentBottomView().getHeight();
        Bitmap screenBitmap = Bitmap.createBitmap(source, xTopLeft, yTopLeft, width, height);
        // Both sides are scaled to 71%, so 1080x1980 becomes 766x1405.
        return ImageUtil.zoomBitmap(screenBitmap, (int) (screenBitmap.getWidth() * 0.71), (int) (screenBitmap.getHeight() * 0.71));
    }

    /**
     * Draws a translucent rounded badge holding the room-ID text near the right edge, about one
     * fifth down, straight onto the given bitmap; a Canvas needs that bitmap to be mutable.
     */
    private void watermark(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int right_margin = DensityUtil.dip2px(getContext(), 4);
        int top_margin = DensityUtil.dip2px(getContext(), 4);
        String content = ResourceUtils.getString(R.string.just_id_hint) + roomId;
        paint.setTextSize(DensityUtil.sp2px(getContext(), 10));
        paint.setColor(ResourceUtils.getColor(R.color.transparent_black_20));
        Paint.FontMetrics fm = paint.getFontMetrics();
        float text_usedHeight = fm.bottom - fm.top;

        int normalPadding = DensityUtil.dip2px(getContext(), 0.1f);
        int hintPadding = DensityUtil.dip2px(getContext(), 5); //左右边文字内边距

        // The badge ends 4 dp from the right edge and is as wide as the text plus 5 dp of padding
        // on each side.
        float rLeft = bitmap.getWidth() - right_margin - paint.measureText(content) - 2 * hintPadding;
        // Integer division: a height of 1405 gives 281, which is then moved up by 3 dp.
        float rTop = bitmap.getHeight() / 5 - DensityUtil.dip2px(getContext(), 3);

        RectF one = new RectF(
                rLeft,
                rTop,
                bitmap.getWidth() - right_margin,
                rTop + text_usedHeight + 2 * normalPadding
        );
        //设置他的圆角大小，后两个参数，一个是X半径，一个是Y半径
        int textHeightPadding = DensityUtil.dip2px(getContext(), 8);
        canvas.drawRoundRect(one, textHeightPadding, textHeightPadding, paint);

        // The same paint is reused with a new colour for the text, drawn after the rect so it sits
        // on top; the baseline is rTop plus |fm.top|, so the glyph ascent fits inside the badge.
        paint.setColor(ResourceUtils.getColor(R.color.white_50_alpha));
        //画文字
        canvas.drawText(content,
                rLeft + hintPadding,
                rTop + normalPadding + Math.abs(fm.top),
                paint);
    }

    /**
     * Maps the tapped view to a platform code (1 Facebook, 2 Twitter, 10 WhatsApp) and logs the
     * platform name with the analytics event; for any other id strym stays empty, so nothing is
     * shared or logged.
     */
    public void onClickShareButton(View view, String imagePath) {
        String strym = "";
        switch (view.getId()) {
            //Facebook
            case R.id.tv_share_facebook:
                strym = "facebook";
                YzShareManager.getInstance().share(baseView, new ShareContentPic(imagePath), 1, roomId, stype);
                break;
            //Twitter
            case R.id.tv_share_twitter:
                strym = "twitter";
                YzShareManager.getInstance().share(baseView, new ShareContentPic(imagePath), 2, roomId, stype);
                break;
            case R.id.tv_share_whatsapp_moment:
                strym = "whatsApp";
                YzShareManager.getInstance().share(baseView, new ShareContentPic(imagePath), 10, roomId, stype);
                break;
        }
        if (!TextUtils.isEmpty(strym)) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("room_print_screen_name", strym);
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), mIsAnchor ? "stream_print_screen" : "room_print_screen", hashMap);
        }
    }

    private View.OnClickListener shareButtonListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // A new runnable on each tap carries the tapped view; the loading dialog stays up for
            // the 500 ms delay before saving starts.
            customDialog = CustomDialogUtils.showCommonLoadingDialog(baseView.getBaseActivity(), ResourceUtils.getString(R.string.plz_wait_pulling_share_app));
            baseView.showDialog(customDialog, DialogID.LOADING);
            DelayTimeForShareRunnable delayTimeForShareRunnable = new DelayTimeForShareRunnable(view, baseView);
            YzApplication.commonHandler.postDelayed(delayTimeForShareRunnable, 500);
        }
    };

    /**
     * Writes screenBitmap to a shared temp file and forwards its path to onClickShareButton. When
     * view is non-null, the loading dialog is cancelled before saving, whether or not the save
     * then succeeds.
     */
    private class DelayTimeForShareRunnable implements Runnable {

        View view;
        BaseView baseView;

        public DelayTimeForShareRunnable(View view, BaseView baseView) {
            this.view = view;
            this.baseView = baseView;
        }

        @Override
        public void run() {
            if (null != view) {
                baseView.cancelDialog(DialogID.LOADING);

                // 分享图片统一存放的位置
                File file = StorageUtils.getCommonFile(StorageUtils.CommonDirType.COMMON_DIR_TYPE_TEMP, "share_screenshot_pic.jpg");
                // Every share overwrites the same file name at quality 100; on failure a toast is
                // shown and nothing is shared.
                boolean isSaved = ImageUtil.saveBitmap(
                        file.getParent(),
                        "share_screenshot_pic.jpg",
                        screenBitmap,
                        100);
                if (isSaved) {
                    onClickShareButton(view, file.getAbsolutePath());
                } else {
                    ToastUtils.show(R.string.share_fail);
                }
            }
        }
    }

    /**
     * Requests storage permission, saves screenBitmap to the gallery on an io thread, and reports
     * the result on the main thread. After a successful save the button is disabled and loses its
     * listener, so the same image can't be saved again.
     */
    private void saveImageToPhotoAlbum() {
        PermissionMananger.getInstances().requestReadAndWriteExternalStorage(new PermissionMananger.PermissionGrantedListener() {
            @Override
            public void granted(boolean granted) {
                if (!granted) {
                    YzToastUtils.show(R.string.accept_permission_before_use_function);
                } else {
                    ObservableWrapper.create(new ObservableOnSubscribe<Boolean>() {

                        @Override
                        public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                            boolean isSaveSucess = ImageUtil.saveImageToGallery(getContext(), screenBitmap);
                            emitter.onNext(isSaveSucess);
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RxSubscriber<Boolean>(null) {
                                @Override
                                public void onComplete() {
                                    LogUtils.i("保存直播间截屏到相册完成!");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    LogUtils.i("直播间截图保存相册抛出异常");
                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        YzToastUtils.show(ResourceUtils.getString(R.string.save_image_to_photo_album_success));
                                        mTvSaveImage.post(() -> {
                                            mTvSaveImage.setTextColor(ResourceUtils.getColor(R.color.screen_shot_save_img_btn_no_enable_text_color));
                                            mTvSaveImage.setOnClickListener(null);
                                            mTvSaveImage.setEnabled(false);
                                        });
                                    } else {
                                        YzToastUtils.show(ResourceUtils.getString(R.string.save_image_to_photo_album_fail));
                                    }
                                }
                            });
                }
            }
        }, getOwnerActivity());
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show() so the window is already shown; it is centred, fills the screen,
        // and its decor padding is cleared.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0); // 去除边距
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts the 100 ms retry when the dialog is shown again before the file has decoded;
        // removing first keeps at most one retry pending.
        if (imagePath != null && screenBitmap == null) {
            YzApplication.commonHandler.removeCallbacks(delayTimeForScreenShotRunnable);
            YzApplication.commonHandler.postDelayed(delayTimeForScreenShotRunnable, 100);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels any pending retry so decoding doesn't run while the dialog is stopped.
        YzApplication.commonHandler.removeCallbacks(delayTimeForScreenShotRunnable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the save button comes here; share buttons use shareButtonListener.
            case R.id.yztv_save_image: // 保存图片
                saveImageToPhotoAlbum();
                break;

            default:
                break;
        }
    }
}
