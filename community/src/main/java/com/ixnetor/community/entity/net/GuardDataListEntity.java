package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.entity.Privilege;

import java.util.List;

/**
 * One page of a zone's guard ranking and the number of pages.
 */
public class GuardDataListEntity extends BaseBean {

    private int totalpage;
    private List<DataEntity> data;

    public int getTotalpage() {
        return totalpage;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One guard: who (uid, nickname, face, level, privilege) and the value guarded (num).
     */
    public static class DataEntity {
        private String uid;
        private String nickname;
        private String face;
        private int level;
        private long num;
        private Privilege privilege;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFace() {
            return face;
        }

        public int getLevel() {
            return level;
        }

        public long getNum() {
            return num;
        }

        public Privilege getPrivilege() {
            return privilege;
        }
    }
}
