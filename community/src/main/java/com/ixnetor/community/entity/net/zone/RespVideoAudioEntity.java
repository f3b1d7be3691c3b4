package com.ixnetor.community.entity.net.zone;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * The voice introductions of a personal zone.
 */
public class RespVideoAudioEntity extends BaseBean {

    private List<VoicesBean> voices;

    public List<VoicesBean> getVoices() {
        return voices;
    }

    /**
     * One voice introduction: its media id, address and length in seconds.
     */
    public static class VoicesBean {
        private int mid;
        private String mediaUrl;
        private int mediaSize;

        public int getMid() {
            return mid;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public int getMediaSize() {
            return mediaSize;
        }
    }
}
