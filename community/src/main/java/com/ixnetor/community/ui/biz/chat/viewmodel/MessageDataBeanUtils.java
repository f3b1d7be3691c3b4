/*
 * Converts a batch of IM SDK messages into plain beans through a lazily created shared instance.
 * Each bean keeps only a message's extension map, sender, message id and recipient, and callers
 * read them through the getters.
 */
package com.ixnetor.community.ui.biz.chat.viewmodel;

import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageDataBeanUtils {

    private static MessageDataBeanUtils instance;

    private MessageDataBeanUtils() {
    }

    public static synchronized MessageDataBeanUtils instance() {
        if (instance == null) {
            synchronized (MessageDataBeanUtils.class) {
                if (instance == null) {
                    instance = new MessageDataBeanUtils();
                }
            }
        }

        return instance;
    }

    /**
     * Makes a new list with one bean per message in input order, filtering nothing. An empty input
     * gives an empty list, and duplicate messages give duplicate beans.
     */
    public List<CMDMessageDataBean> saveMessageData(List<EMMessage> messages) {
        List<CMDMessageDataBean> list = new ArrayList<>();
        for (EMMessage message : messages) {

            CMDMessageDataBean bean = new CMDMessageDataBean(message.ext(), message.getFrom(),
                    message.getMsgId(), message.getTo());
            list.add(bean);
        }

        return list;
    }

    /**
     * A non-static inner class, so a bean can only be built through an enclosing instance such as
     * the one saveMessageData runs on. msgid is stored but has no getter.
     */
    public class CMDMessageDataBean {
        Map<String, Object> data;
        String fromid;
        String msgid;
        String toUid;

        public CMDMessageDataBean(Map<String, Object> data, String fromid, String msgid, String toUid) {
            this.data = data;
            this.fromid = fromid;
            this.msgid = msgid;
            this.toUid = toUid;
        }

        public Map<String, Object> getData() {
            return data;
        }

        public String getFromid() {
            return fromid;
        }

        public String getToUid() {
            return toUid;
        }
    }
}
