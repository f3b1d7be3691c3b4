/*
 * Turns upload events for one outgoing picture into stored state changes and UI refreshes. Start,
 * failure and success each write state 2, 8 or 4 through ChatMessageManager by touid and msgid on
 * the calling thread. Progress only stores percent. Each event then posts a what code to a
 * main-looper Handler, whose notifyChanged call therefore runs on the UI thread. On success,
 * imgkey is also stored and the message is passed to KefuMsgSender before it is marked.
 */
package com.ixnetor.community.helper.picture;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.helper.KefuMsgSender;

public class SinglePictureUploadCallback implements PictureMessageSender.PictureUploadCallback {

    private SinglePictureMessage pictureMessage;
    private Handler handler;
    public SinglePictureUploadCallback(SinglePictureMessage pictureMessage) {
        this.pictureMessage = pictureMessage;
        // Bound to the main looper, so it works no matter which thread builds the callback; what 0
        // is start, 1 failure, 2 success and 3 progress.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        pictureMessage.notifyChanged();
                        break;
                    case 1:
                        pictureMessage.notifyChanged();
                        break;
                    case 2:
                        pictureMessage.notifyChanged();
                        break;
                    case 3:
                    	LogUtils.debug(String.format("percent-->>%f", pictureMessage.percent));
                        pictureMessage.notifyChanged();
                        break;
                }
            }
        };
    }
    @Override
    public void onStart() {
    	LogUtils.debug("onStart");
        updatePictureState(2);
        handler.sendMessage(handler.obtainMessage(0));
    }

    @Override
    public void onFailed() {
    	LogUtils.debug("onFailed");
        // Removed from the pending registry before the failed state is written.
        SinglePictureMessageUploadMap.remove(pictureMessage.msgid);
        updatePictureState(8);
        handler.sendMessage(handler.obtainMessage(1));
    }

    @Override
    public void onSuccessed(String imgkey) {
    	LogUtils.debug("onSuccessed");
        //从上传记录中移除
        SinglePictureMessageUploadMap.remove(pictureMessage.msgid);
        //上传图片成功后发送消息
        pictureMessage.imgKey = imgkey;
        // imgKey is assigned first so the message handed to sendPicMsg carries the uploaded key.
        KefuMsgSender.getInstance().sendPicMsg(pictureMessage);
        updatePictureState(4);
        handler.sendMessage(handler.obtainMessage(2));
    }

    @Override
    public void onProgress(long progress, long total) {
    	LogUtils.debug("onProgress");
        //在消息上保存这张图片上传的进度
        pictureMessage.percent = ((float) progress) / total;
        handler.sendMessage(handler.obtainMessage(3));
    }

    /**
     * 更新图片数据库状态
     * @param state
     */
    private void updatePictureState(int state){
        pictureMessage.state = state;
        ChatMessageManager.getInstance().updateByMsgid(pictureMessage.touid,pictureMessage.msgid, pictureMessage);
    }
}
