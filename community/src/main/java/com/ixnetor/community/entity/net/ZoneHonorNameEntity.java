package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * The honour titles a user may wear, first the one worn.
 */
public class ZoneHonorNameEntity extends BaseBean {

    private List<HonorNameEntity> list;

    public List<HonorNameEntity> getList() {
        return list;
    }

    public static class HonorNameEntity {
        private int priority;
        private String title;

        public int getPriority() {
            return priority;
        }

        public String getTitle() {
            return title;
        }
    }
}
