/*
 * Declares a one-to-one messaging contract built on BaseSingleMessage. The View receives send
 * progress and results, incoming messages, a greeting message, loaded user info, paged history and
 * a notice for the tail of the list. The Model saves messages and pages history, keyed by a userId
 * string, and the abstract Presenter binds both types.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;

import java.util.List;

public interface KeFuContract {

    interface View extends BaseView {

        //发送者已准备好--开始发送了
        void onPreSendMessage(int messageType);

        //接收到消息
        void onReceiveMessage(BaseSingleMessage message);

        //自己发送消息的结果--是自己发送的消息
        void onSendMessageResult(boolean result, BaseSingleMessage message, String failedCode);

        //客服发送的第一条消息
        void onCustomerServiceSayHello(BaseSingleMessage message);

        //客服用户基本信息加载完成
        void onUserInfoLoad(String userId);

        //加载历史记录结果
        void onLoadMessagesResult(boolean result, List<BaseSingleMessage> data);

        //加载已拒绝好友消息-无需持久化的消息--显示在列表尾部
        void onLoadNotice(BaseSingleMessage message);
    }

    /**
     * saveMessage and loadMessages return ObservableWrapper results. getDefriendNotice returns its
     * message directly, so a caller gets it at once without subscribing.
     */
    interface Model extends BaseModel {
        //保存消息--进行持久化
        ObservableWrapper<BaseSingleMessage> saveMessage(String userId, BaseSingleMessage message);

        //历史消息
        ObservableWrapper<List<BaseSingleMessage>> loadMessages(String userId, int pageNo, int pageSize);

        //获取已拒绝好友通知
        BaseSingleMessage getDefriendNotice(String userId);

    }

    /**
     * This class is empty and only fixes BasePresenter's type parameters to this Model and View.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
