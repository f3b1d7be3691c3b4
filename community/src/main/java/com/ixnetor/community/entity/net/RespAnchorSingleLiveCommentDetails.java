/*
 * Wraps one DataBean of comment statistics: float avgLevel and succRatio, an int commentTotal, and
 * a nested LevelRatioBean with one float per level from one to five. Every value sits in a private
 * field with a plain getter and setter, and no value is computed or checked here, so ratios are
 * kept exactly as supplied.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespAnchorSingleLiveCommentDetails extends BaseBean {

    /**
     * Stays null until set, so getData().getAvgLevel() needs a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Floats keep fractional values such as 4.5 without rounding.
         */
        private float avgLevel;
        private float succRatio;
        private int commentTotal;
        /**
         * levelRatio is a separate object that may be null even when data itself is present.
         */
        private LevelRatioBean levelRatio;

        public float getAvgLevel() {
            return avgLevel;
        }

        public void setAvgLevel(float avgLevel) {
            this.avgLevel = avgLevel;
        }

        public float getSuccRatio() {
            return succRatio;
        }

        public void setSuccRatio(float succRatio) {
            this.succRatio = succRatio;
        }

        public int getCommentTotal() {
            return commentTotal;
        }

        public void setCommentTotal(int commentTotal) {
            this.commentTotal = commentTotal;
        }

        public LevelRatioBean getLevelRatio() {
            return levelRatio;
        }

        public void setLevelRatio(LevelRatioBean levelRatio) {
            this.levelRatio = levelRatio;
        }

        public static class LevelRatioBean {

            /**
             * Fields are declared alphabetically, not by level; each getter reads its own field,
             * so this order has no effect.
             */
            private float levelFive;
            private float levelFour;
            private float levelOne;
            private float levelThree;
            private float levelTwo;

            public float getLevelFive() {
                return levelFive;
            }

            public void setLevelFive(float levelFive) {
                this.levelFive = levelFive;
            }

            public float getLevelFour() {
                return levelFour;
            }

            public void setLevelFour(float levelFour) {
                this.levelFour = levelFour;
            }

            public float getLevelOne() {
                return levelOne;
            }

            public void setLevelOne(float levelOne) {
                this.levelOne = levelOne;
            }

            public float getLevelThree() {
                return levelThree;
            }

            public void setLevelThree(float levelThree) {
                this.levelThree = levelThree;
            }

            public float getLevelTwo() {
                return levelTwo;
            }

            public void setLevelTwo(float levelTwo) {
                this.levelTwo = levelTwo;
            }
        }
    }
}
