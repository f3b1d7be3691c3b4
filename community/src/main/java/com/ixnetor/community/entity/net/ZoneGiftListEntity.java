package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * The gifts a zone's owner received, one entry per gift kind.
 */
public class ZoneGiftListEntity extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * A gift kind: its picture (resource), its tag picture (subimg, may be empty) and how many
     * were received.
     */
    public static class DataEntity {
        private String resource;
        private String subimg;
        private int num;

        public String getResource() {
            return resource;
        }

        public String getSubimg() {
            return subimg;
        }

        public int getNum() {
            return num;
        }
    }
}
