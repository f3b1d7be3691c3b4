/*
 * Holds first-charge data: an image URL, a flag for whether the first-charge button shows, and one
 * recharge package. The nested RechargeEntityBean also builds the payment submission string.
 * convertToString gathers the current account, country and first price entry into a JSON object,
 * logs it, then encodes it with ObfuseTableBase64 and URL-encodes the result. The caller receives
 * that string, or an empty string if the final encoding step throws.
 */
package com.ixnetor.community.entity.net.pay;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.helper.CountryRegionInfoUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.lib_level_util.entity.RechargeHotData;
import com.ixtevo.utils.ObfuseTableBase64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能: 首充数据
 */

public class FirstChargeBean extends BaseBean {
    /**
     imageUrl	表示首冲图片
     rechargeEntity	表示本次首冲配置
     firstCharge表示首冲按钮是否显示
     */
    private String imageUrl;
    private boolean firstCharge;
    private RechargeEntityBean rechargeEntity;

    public RechargeEntityBean getRechargeEntity() {
        return rechargeEntity;
    }

    public void setRechargeEntity(RechargeEntityBean rechargeEntity) {
        this.rechargeEntity = rechargeEntity;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isFirstCharge() {
        return firstCharge;
    }

    public void setFirstCharge(boolean firstCharge) {
        this.firstCharge = firstCharge;
    }

    /**
     * One recharge package. Only paytype, rid and the first entry of price feed convertToString;
     * the os field is not read there.
     */
    public static class RechargeEntityBean {
        private int diamond;
        private String paytype;
        private int sale;
        private String worth;
        private String os;
        private List<RechargeHotData.DataEntity.PriceEntity> price;
        private int freenum;
        private int rid;
        private String pid;
        private int addnum;
        private String pkg;
        private int isdouble;

        public int getAddnum() {
            return addnum;
        }

        public void setAddnum(int addnum) {
            this.addnum = addnum;
        }

        public int getDiamond() {
            return diamond;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }

        public int getFreenum() {
            return freenum;
        }

        public void setFreenum(int freenum) {
            this.freenum = freenum;
        }

        public int getIsdouble() {
            return isdouble;
        }

        public void setIsdouble(int isdouble) {
            this.isdouble = isdouble;
        }

        public String getOs() {
            return os;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPkg() {
            return pkg;
        }

        public void setPkg(String pkg) {
            this.pkg = pkg;
        }

        public int getRid() {
            return rid;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public int getSale() {
            return sale;
        }

        public void setSale(int sale) {
            this.sale = sale;
        }

        public String getWorth() {
            return worth;
        }

        public void setWorth(String worth) {
            this.worth = worth;
        }

        /**
         * The list's element type is dropped to a wildcard here, so callers must cast to read
         * price or country.
         */
        public List<?> getPrice() {
            return price;
        }

        public void setPrice(List<RechargeHotData.DataEntity.PriceEntity> price) {
            this.price = price;
        }


        //生成编码后的支付提交数据
        public String convertToString()
        {
            // The product label comes from a string resource and is URL-encoded here. Since the
            // whole JSON is URL-encoded again below, this value ends up encoded twice.
            String product = YzApplication.context.getString(R.string.ixnetor_orange_diamond_pay);
            JSONObject obj = new JSONObject();
            try
            {
                obj.put("uid", AccountInfoUtils.getCurrentUid());
                obj.put("product", URLEncoder.encode(product, "UTF-8"));
                obj.put("cid", AccountInfoUtils.getCid());
                // On a null paytype this call throws, and the catch below skips every remaining
                // key.
                String payType = paytype.toString();
                obj.put("payType", payType);
                obj.put("payTypeSub", "APP");
                // The JSON always sends "android" here, whatever the os field holds.
                obj.put("os", "android");
                // Parses the first price string as a float and multiplies by 100. A price of "12"
                // gives 1200.0, stored as a float rather than rounded to an integer.
                obj.put("amount", Float.valueOf(price.get(0).price) * 100.0F);

                obj.put("rid", rid);
                // The country comes from the same first price entry used for amount, so both
                // values describe one price.
                obj.put("country", price.get(0).country);
                obj.put("extend", "android.sakura");
                obj.put("ccode", CountryRegionInfoUtils.getCurrentCountryEntity(YzApplication.context).getCcode());
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // Logs the plain JSON before it is encoded, so the log shows readable field values.
            LogUtils.debug("支付提交数据：" + obj.toString());
            String encoderInfo = "";
            try
            {
                // getBytes and new String both use the platform default charset. The
                // ObfuseTableBase64 output is then URL-encoded as UTF-8, making it fit to send as
                // a single parameter value.
                encoderInfo = URLEncoder.encode(new String(ObfuseTableBase64.encode(obj.toString().getBytes())), "UTF-8");
            } catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
            return encoderInfo;
        }
    }


}
