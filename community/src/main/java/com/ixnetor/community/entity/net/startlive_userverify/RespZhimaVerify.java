/*
 * Response from starting a verification, with a nested transactionId, buzzId and url.
 */
package com.ixnetor.community.entity.net.startlive_userverify;

import com.ixnetor.common.base.BaseBean;

public class RespZhimaVerify extends BaseBean {


    public Result result;



    public static class Result {

        public String transactionId;
        public String buzzId;
        public String url;
    }

}
