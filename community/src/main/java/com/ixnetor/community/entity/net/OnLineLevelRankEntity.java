package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.entity.Privilege;

import java.util.List;

/**
 * The online-level ranking: the list, the user's own rank (0 when unranked), the user's
 * experience with the bounds of the current level (lastexp to nextexp) and the hour the ranking
 * was last updated.
 */
public class OnLineLevelRankEntity extends BaseBean {

    private int hour;
    private long curexp;
    private long lastexp;
    private long nextexp;
    private int myrank;
    private List<RanklistEntity> ranklist;

    public int getHour() {
        return hour;
    }

    public long getCurexp() {
        return curexp;
    }

    public long getLastexp() {
        return lastexp;
    }

    public long getNextexp() {
        return nextexp;
    }

    public int getMyrank() {
        return myrank;
    }

    public List<RanklistEntity> getRanklist() {
        return ranklist;
    }

    /**
     * One ranked user: rank, uid, nickname, face, user level (lev), anchor level and privilege.
     */
    public static class RanklistEntity {
        private int rankId;
        private int uid;
        private String nickname;
        private String face;
        private int lev;
        private int level;
        private Privilege privilege;

        public int getRankId() {
            return rankId;
        }

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFace() {
            return face;
        }

        public int getLev() {
            return lev;
        }

        public int getLevel() {
            return level;
        }

        public Privilege getPrivilege() {
            return privilege;
        }
    }
}
