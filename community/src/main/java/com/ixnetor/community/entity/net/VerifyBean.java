package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * The user's verification records, as the person-verify screen loads them.
 */
public class VerifyBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One verification record; its fields are read by the verify screen.
     */
    public static class ResultBean {
    }
}
