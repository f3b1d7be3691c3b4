package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * The prices an anchor may set for private voice and video calls. A price unlocks after the
 * anchor has streamed for its times; audiotime and videotime are how long the anchor has
 * streamed, and nexttips tells what a locked price still needs.
 */
public class RespPrivateLivePricesEntity extends BaseBean {

    private int audiotime;
    private int videotime;
    private List<AudiolistBean> audiolist;
    private List<VideolistBean> videolist;

    public int getAudiotime() {
        return audiotime;
    }

    public int getVideotime() {
        return videotime;
    }

    public List<AudiolistBean> getAudiolist() {
        return audiolist;
    }

    public List<VideolistBean> getVideolist() {
        return videolist;
    }

    public static class AudiolistBean {
        private int price;
        private int times;
        private String nexttips;

        public int getPrice() {
            return price;
        }

        public int getTimes() {
            return times;
        }

        public String getNexttips() {
            return nexttips;
        }
    }

    public static class VideolistBean {
        private int pid;
        private int price;
        private int times;
        private String nexttips;

        public int getPid() {
            return pid;
        }

        public int getPrice() {
            return price;
        }

        public int getTimes() {
            return times;
        }

        public String getNexttips() {
            return nexttips;
        }
    }
}
