/*
 * Holds fixed request settings for an ad load: position, number of ads, size, an app uid and a
 * libraGroup string. The nested Builder collects the values, ignoring any that would lower count
 * or make a size non-positive, and build() copies them into final fields.
 */
package com.meta.android.jerry.protocol;

/**
 * 广告加载配置
 */
public final class LoadConfig {

    /**
     * 位置
     */
    public final int pos;
    /**
     * 请求条数,默认1条
     */
    public final int count;
    /**
     * 广告宽度
     */
    public final int width;
    /**
     * 广告高度
     */
    public final int height;
    /**
     * appuid
     */
    public final String appUid;

    /**
     * Passed through unchanged from Builder.setLibraGroup; it is null when never set.
     */
    public final String libraGroup;

    private LoadConfig(LoadConfig.Builder builder) {
        this.pos = builder.pos;
        this.count = builder.count;
        this.width = builder.width;
        this.height = builder.height;
        this.appUid = builder.appUid;
        this.libraGroup = builder.libraGroup;
    }

    public String getAppUid() {
        return appUid;
    }

    public int getCount() {
        return count;
    }

    public int getHeight() {
        return height;
    }

    public String getLibraGroup() {
        return libraGroup;
    }

    public int getPos() {
        return pos;
    }

    public int getWidth() {
        return width;
    }

    /**
     * 建造者 {@link LoadConfig}.
     */
    public static class Builder {
        public int pos;
        public String libraGroup;
        /**
         * Starts at 1, and setCount can only raise it, so configs built through the setters
         * request at least one ad.
         */
        public int count = 1;
        public int width;
        public int height;
        public String appUid;

        public Builder() {
        }

        public Builder(int pos) {
            this();
            this.pos = pos;
        }

        /**
         * Delegates to the pos constructor and then to setCount, so a count below 1 leaves the
         * default of 1.
         */
        public Builder(int pos, int count) {
            this(pos);
            this.setCount(count);
        }


        public LoadConfig build() {
            return new LoadConfig(this);
        }

        public Builder setAppUid(String appUid) {
            this.appUid = appUid;
            return this;
        }

        /**
         * Ignores any value that is not above the current count: from 1, setCount(3) gives 3, and
         * a later setCount(2) keeps 3.
         */
        public Builder setCount(int count) {
            if (count <= this.count) {
                return this;
            }
            this.count = count;
            return this;
        }

        /**
         * Zero or negative heights are ignored and the previous value, 0 by default, stays;
         * setWidth follows the same rule.
         */
        public Builder setHeight(int height) {
            if (height <= 0) {
                return this;
            }
            this.height = height;
            return this;
        }

        public Builder setLibraGroup(String libraGroup) {
            this.libraGroup = libraGroup;
            return this;
        }

        public Builder setPos(int pos) {
            this.pos = pos;
            return this;
        }

        public Builder setWidth(int width) {
            if (width <= 0) {
                return this;
            }
            this.width = width;
            return this;
        }
    }
}
