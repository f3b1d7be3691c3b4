package com.ixnetor.community.entity.biz;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * The gem exchange price list and its md5, sent back with the next request so the server can
 * tell whether the list changed.
 */
public class ExchangeGemstonePriceEntity extends BaseBean {

    private String md5;
    private List<DataBean> data;

    public String getMd5() {
        return md5;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One price: pid, what it costs (expend, described by expenddes) and the gems it gives
     * (point).
     */
    public static class DataBean {
        private int pid;
        private int expend;
        private String expenddes;
        private int point;

        public int getPid() {
            return pid;
        }

        public int getExpend() {
            return expend;
        }

        public String getExpenddes() {
            return expenddes;
        }

        public int getPoint() {
            return point;
        }
    }
}
