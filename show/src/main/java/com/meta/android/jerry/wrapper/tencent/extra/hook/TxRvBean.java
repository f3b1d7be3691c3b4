/*
 * Holds one ad record as String fields prefixed tx_, filled either by parseJson from a JSONObject
 * or by individual setters, with nested extension data kept in a DataExt built by setExt. getData
 * turns such an object into a flat name-to-value map by reflection. Each declared field name
 * becomes a key, null values become empty strings, and the fields of the nested tx_ext object are
 * merged into the same map instead of appearing under their own key. Because keys come straight
 * from field names, renaming a field changes the map getData produces.
 */
package com.meta.android.jerry.wrapper.tencent.extra.hook;

import androidx.annotation.Keep;

import com.meta.android.sdk.common.log.LoggerHelper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The androidx Keep annotation keeps this class and its members from being shrunk or renamed,
 * which matters because getData reads field names at runtime and uses them as the map keys.
 */
@Keep
public class TxRvBean {
    /**
     * getDeclaredFields also returns this static field, so getData puts an entry "TAG" with value
     * "TxRvBean" into every map built from a TxRvBean; Field.get ignores the instance argument for
     * static fields.
     */
    private final static String TAG = "TxRvBean";

    /**
     * Walks the declared fields of the runtime class of bean, not its superclasses, in whatever
     * order reflection returns them. Each field is handled in its own try, so one failing field is
     * printed to the stack trace and skipped while the rest are still read. A null bean fails with
     * NullPointerException before the loop, outside any try. Example: tx_cl = "x" and tx_fl = null
     * give the entries "tx_cl" to "x" and "tx_fl" to "".
     */
    public static Map<String, String> getData(Object bean) {
        Map<String, String> map = new HashMap<>();
        Field[] declaredFields = bean.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            try {
                // Lets Field.get read the private fields of this class and of DataExt alike.
                field.setAccessible(true);
                String name = field.getName();

                // Logs every field's raw value before any conversion, including the DataExt object
                // itself for tx_ext.
                LoggerHelper.getInstance().d(TAG, name, field.get(bean));

                // Flattens the nested extension object: its own fields are read recursively and
                // merged into this map, so keys such as tx_app_id and tx_pkg_url sit beside the
                // outer ones. If tx_ext is null, the recursive call throws inside this try, the
                // exception is printed, and no extension keys appear. If a nested name equals an
                // outer one, whichever is written later wins.
                if (name.equals("tx_ext")) {
                    map.putAll(getData(field.get(bean)));
                } else {
                    // Null fields are stored as empty strings rather than left out, so each
                    // readable declared field yields a key.
                    String value = "";
                    if (field.get(bean) != null) {
                        // The cast requires every remaining field to hold a String. Any other type
                        // throws ClassCastException, which is caught below, and that field gets no
                        // entry.
                        value = (String) field.get(bean);
                    }
                    map.put(name, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        map.remove("tx_ext");
        return map;
    }


    /**
     * 协议版本号
     */
    private String tx_sdk_proto_type;
    /**
     * 点击后落地页
     */
    private String tx_cl;
    /**
     * 预览小图的url
     */
    private String tx_img;
    /**
     * 大图的url
     */
    private String tx_img2;
    /**
     * 视频URL
     */
    private String tx_video;
    /**
     * 价格
     */
    private String tx_price;
    /**
     * 打底文字
     */
    private String tx_reltarget;
    /**
     * 数据更新时间
     */
    private String tx_last_modify_time;
    /**
     * 广告的主文案
     */
    private String tx_txt;
    /**
     * 广告的描述信息
     */
    private String tx_desc;
    /**
     * 按钮文字
     */
    private String tx_button_txt;
    /**
     * 广告主题
     */
    private String tx_corporation_name;
    /**
     * 广告所属行业
     */
    private String tx_ad_industry_id;
    /**
     * 广告单id
     */
    private String tx_edid;
    /**
     * 应用下载广告信息URL
     */
    private String tx_app_info_url;
    /**
     * 应用下载广告生效开始时间
     */
    private String tx_begin_time;
    /**
     * 拉取端传给linkid的id
     */
    private String tx_target_id;
    /**
     * 拉取端广告客户端数据popchan
     */
    private String tx_app_trace;
    /**
     * 广告点击事件交互滑屏方向
     */
    private String tx_app_click;
    /**
     * 外部广告代码
     */
    private String tx_trace_id;
    /**
     * sdk广告网络日志的sessionid（UUID）
     */
    private String tx_net_log_trace_id;
    /**
     * 区分落地页是Tx_videofeeds页面还是网页
     */
    private String tx_link_type;
    /**
     * 统计位置2 根据协议生成的标识id
     */
    private String tx_fl;
    /**
     * 应用的pkgname
     */
    private String tx_product_id;
    /**
     * 二期定义广告的样式
     */
    private String tx_product_type;
    /**
     * 二期定义广播的模式
     */
    private String tx_inner_ad_show_type;
    /**
     * 图片的模式
     */
    private String tx_image_type;
    /**
     * 流量类型是直接admin配置下发的
     */
    private String tx_buying_type;
    /**
     * 预览小图的宽度
     */
    private String tx_pic_width;
    /**
     * 预览小图的高度
     */
    private String tx_pic_height;
    /**
     * 落地页的截图
     */
    private String tx_screenshot_url_list;
    /**
     * 视频的总时长
     */
    private String tx_video_duration;
    /**
     * 视频文件大小
     */
    private String tx_video_file_size;
    /**
     * 卡片页展示时长
     */
    private String tx_card_show_time;
    /**
     * 下发给拉取侧的视频的文件宽度
     */
    private String tx_video_width;
    /**
     * 下发给拉取侧的视频文件的高度
     */
    private String tx_video_height;
    /**
     * 广告结束卡片落地页地址
     */
    private String tx_end_card;
    /**
     * 广告卡片落地页截图预加载
     */
    private String tx_end_card_preload;
    /**
     * 广告结束卡片数据加载
     */
    private String tx_end_card_info;
    /**
     * 用于打开微聊页面
     */
    private String tx_domain;
    /**
     * 用于打开微聊页面
     */
    private String tx_mqq_via;
    /**
     * 用于打开微聊页面
     */
    private String tx_ap_url;
    /**
     * 负反馈页面的url
     */
    private String tx_negative_feedback_url;
    /**
     * 大小图的小图的链接
     */
    private String tx_img_s;
    /**
     * Filled by parseJson from the JSON key "appcategoryname".
     */
    private String tx_app_category_name;
    private String tx_act_type;
    /**
     * parseJson never sets this, so it stays null unless setCustomized_invoke_url is called, and
     * getData then reports it as an empty string.
     */
    private String tx_customized_invoke_url;
    private String tx_real_ad_type;
    private String tx_advertiser_id; // 广告主 ID
    /**
     * Null until setExt receives a non-null JSONObject. getData merges its fields into the outer
     * map rather than storing it under this name.
     */
    private DataExt tx_ext;

    /**
     * Returns the object built by the latest setExt call with non-null input, or null if there was
     * none.
     */
    public DataExt getTx_ext() {
        return tx_ext;
    }

    /**
     * Copies known keys from jsonObject into the fields; a null argument leaves every field as it
     * was. optString yields an empty string for a missing key, so the fields assigned here hold ""
     * rather than null. Fields with no key here (tx_img2, tx_fl, the picture and video sizes, the
     * three end card fields, tx_domain, tx_mqq_via, tx_ap_url, tx_img_s, tx_negative_feedback_url,
     * tx_customized_invoke_url) keep their earlier values.
     */
    public TxRvBean parseJson(JSONObject jsonObject) {
        if (null != jsonObject) {
            setSdk_proto_type(jsonObject.optString("sdk_proto_type"));
            setCl(jsonObject.optString("cl"));
            setImg(jsonObject.optString("img"));
            setVideo(jsonObject.optString("video"));
            setPrice(jsonObject.optString("price"));
            setReltarget(jsonObject.optString("reltarget"));
            setLast_modify_time(jsonObject.optString("last_modify_time"));
            setLast_modify_time(jsonObject.optString("last_modify_time"));
            setTxt(jsonObject.optString("txt"));
            setDesc(jsonObject.optString("desc"));
            setButton_txt(jsonObject.optString("button_txt"));
            setCorporation_name(jsonObject.optString("corporation_name"));
            setAd_industry_id(jsonObject.optString("ad_industry_id"));
            setEdid(jsonObject.optString("edid"));
            setApp_info_url(jsonObject.optString("app_info_url"));
            // JSON keys do not always match field names: "begintime" fills tx_begin_time and
            // "targetid" fills tx_target_id. Changing a key here changes which input is read, not
            // the map key getData produces.
            setBegintime(jsonObject.optString("begintime"));
            setTargetid(jsonObject.optString("targetid"));
            setApptrace(jsonObject.optString("apptrace"));
            setAppclick(jsonObject.optString("appclick"));
            setTraceid(jsonObject.optString("traceid"));
            setNetlog_traceid(jsonObject.optString("netlog_traceid"));
            setLinktype(jsonObject.optString("linktype"));
            setProductid(jsonObject.optString("productid"));
            setProducttype(jsonObject.optString("producttype"));
            setInner_adshowtype(jsonObject.optString("inner_adshowtype"));
            setImagetype(jsonObject.optString("imagetype"));
            setBuyingtype(jsonObject.optString("buyingtype"));
            setScreenshot_url_list(jsonObject.optString("screenshot_url_list"));
            setVideo_duration(jsonObject.optString("video_duration"));
            setVideo_file_size(jsonObject.optString("video_file_size"));
            setCard_show_time(jsonObject.optString("card_show_time"));
            setReal_adtype(jsonObject.optString("real_adtype"));
            setAppcategoryname(jsonObject.optString("appcategoryname"));
            setActtype(jsonObject.optString("acttype"));
            // optJSONObject returns null when "ext" is missing or is not an object, and in that
            // case setExt keeps any earlier tx_ext.
            setExt(jsonObject.optJSONObject("ext"));
            setAdvertiser_id(jsonObject.optString("advertiser_id"));
        }

        // Returning this lets a caller write new TxRvBean().parseJson(json) and pass the result
        // straight to getData.
        return this;
    }

    public void setSdk_proto_type(String sdk_proto_type) {
        this.tx_sdk_proto_type = sdk_proto_type;
    }

    public void setCl(String cl) {
        this.tx_cl = cl;
    }

    /**
     * parseJson never calls this, so tx_fl is set only by direct callers.
     */
    public void setFl(String fl) {
        this.tx_fl = fl;
    }

    public void setImg(String img) {
        this.tx_img = img;
    }

    public void setImg2(String img2) {
        this.tx_img2 = img2;
    }

    public void setVideo(String video) {
        this.tx_video = video;
    }

    public void setPrice(String price) {
        this.tx_price = price;
    }

    public void setReltarget(String reltarget) {
        this.tx_reltarget = reltarget;
    }

    public void setLast_modify_time(String last_modify_time) {
        this.tx_last_modify_time = last_modify_time;
    }

    public void setTxt(String txt) {
        this.tx_txt = txt;
    }

    public void setDesc(String desc) {
        this.tx_desc = desc;
    }

    public void setButton_txt(String button_txt) {
        this.tx_button_txt = button_txt;
    }

    public void setCorporation_name(String corporation_name) {
        this.tx_corporation_name = corporation_name;
    }

    public void setAd_industry_id(String ad_industry_id) {
        this.tx_ad_industry_id = ad_industry_id;
    }

    public void setEdid(String edid) {
        this.tx_edid = edid;
    }

    public void setApp_info_url(String app_info_url) {
        this.tx_app_info_url = app_info_url;
    }

    public void setBegintime(String begintime) {
        this.tx_begin_time = begintime;
    }

    public void setTargetid(String targetid) {
        this.tx_target_id = targetid;
    }

    public void setApptrace(String apptrace) {
        this.tx_app_trace = apptrace;
    }

    public void setAppclick(String appclick) {
        this.tx_app_click = appclick;
    }

    public void setTraceid(String traceid) {
        this.tx_trace_id = traceid;
    }

    public void setNetlog_traceid(String netlog_traceid) {
        this.tx_net_log_trace_id = netlog_traceid;
    }

    public void setLinktype(String linktype) {
        this.tx_link_type = linktype;
    }

    public void setProductid(String productid) {
        this.tx_product_id = productid;
    }

    public void setProducttype(String producttype) {
        this.tx_product_type = producttype;
    }

    public void setPic_width(String pic_width) {
        this.tx_pic_width = pic_width;
    }

    public void setPic_height(String pic_height) {
        this.tx_pic_height = pic_height;
    }

    public void setImagetype(String imagetype) {
        this.tx_image_type = imagetype;
    }

    public void setInner_adshowtype(String inner_adshowtype) {
        this.tx_inner_ad_show_type = inner_adshowtype;
    }

    public void setBuyingtype(String buyingtype) {
        this.tx_buying_type = buyingtype;
    }

    /**
     * The parameter shares the field's name, so the explicit this is what makes the assignment
     * reach the field.
     */
    public void setMqq_via(String tx_mqq_via) {
        this.tx_mqq_via = tx_mqq_via;
    }

    public void setDomain(String tx_domain) {
        this.tx_domain = tx_domain;
    }

    public void setScreenshot_url_list(String screenshot_url_list) {
        this.tx_screenshot_url_list = screenshot_url_list;
    }

    public void setVideo_duration(String video_duration) {
        this.tx_video_duration = video_duration;
    }

    public void setVideo_file_size(String video_file_size) {
        this.tx_video_file_size = video_file_size;
    }

    public void setCard_show_time(String card_show_time) {
        this.tx_card_show_time = card_show_time;
    }

    public void setVideo_width(String video_width) {
        this.tx_video_width = video_width;
    }

    public void setVideo_height(String video_height) {
        this.tx_video_height = video_height;
    }

    public void setImg_s(String img_s) {
        this.tx_img_s = img_s;
    }

    public void setEndcard(String endcard) {
        this.tx_end_card = endcard;
    }

    public void setEndcard_preload(String endcard_preload) {
        this.tx_end_card_preload = endcard_preload;
    }

    public void setEndcard_info(String endcard_info) {
        this.tx_end_card_info = endcard_info;
    }

    public void setApurl(String apurl) {
        this.tx_ap_url = apurl;
    }

    public void setAppcategoryname(String appcategoryname) {
        this.tx_app_category_name = appcategoryname;
    }

    public void setAdvertiser_id(String advertiser_id) {
        this.tx_advertiser_id = advertiser_id;
    }

    public void setActtype(String acttype) {
        this.tx_act_type = acttype;
    }

    public void setReal_adtype(String real_adtype) {
        this.tx_real_ad_type = real_adtype;
    }

    public void setCustomized_invoke_url(String customized_invoke_url) {
        this.tx_customized_invoke_url = customized_invoke_url;
    }

    public void setNegative_feedback_url(String negative_feedback_url) {
        this.tx_negative_feedback_url = negative_feedback_url;
    }

    /**
     * Replaces tx_ext with a fresh DataExt each time ext is non-null, so no values from an earlier
     * extension survive; a null ext keeps the existing one. optString turns missing keys into
     * empty strings.
     */
    public void setExt(JSONObject ext) {
        if (null != ext) {
            tx_ext = new DataExt();
            tx_ext.setApp_class(ext.optString("appclass"));
            tx_ext.setApp_class3(ext.optString("appclass3"));
            tx_ext.setApp_id(ext.optString("appid"));
            tx_ext.setApp_name(ext.optString("appname"));
            tx_ext.setApp_score(ext.optString("appscore"));
            tx_ext.setApp_ver(ext.optString("appver"));
            tx_ext.setApp_ver_name(ext.optString("appvername"));
            // Reads "creative_finger_print_productid" into tx_creative_id, the one mapping here
            // whose key and field name differ by more than underscores.
            tx_ext.setCreative_id(ext.optString("creative_finger_print_productid"));
            tx_ext.setDest_type(ext.optString("desttype"));
            tx_ext.setDownload_num(ext.optString("downloadnum"));
            tx_ext.setMappid(ext.optString("mappid"));
            // "packagename" and "pkg_name" are read into separate fields, tx_package_name and
            // tx_pkg_name, and both reach the getData map.
            tx_ext.setPackage_name(ext.optString("packagename"));
            tx_ext.setPkg_name(ext.optString("pkg_name"));
            tx_ext.setPkg_size(ext.optString("pkgsize"));
            tx_ext.setPkg_url(ext.optString("pkgurl"));
            tx_ext.setQzone_liked(ext.optString("qzoneliked"));
            tx_ext.setSubordinate_product_id(ext.optString("subordinate_product_id"));
        }
    }

    /**
     * Holds the fields of the JSON "ext" object. getData never stores this object as a value; it
     * spreads the object's fields into the outer map, so a field added here must be a String to
     * appear there.
     */
    @Keep
    public static class DataExt {
        /**
         * 媒体下载id
         */
        private String tx_app_id;
        /**
         * 安卓应用包名
         */
        private String tx_package_name;
        /**
         * 下载量
         */
        private String tx_download_num;
        /**
         * 应用名称字符串
         */
        private String tx_app_name;
        /**
         * 应用版本号
         */
        private String tx_app_ver;
        /**
         * 应用版本名称
         */
        private String tx_app_ver_name;
        /**
         * 应用分数
         */
        private String tx_app_score;
        /**
         * 应用后台分类
         */
        private String tx_app_class;
        /**
         * 应用手机分类
         */
        private String tx_app_class3;
        /**
         * 手Q是否点赞过
         */
        private String tx_qzone_liked;
        /**
         * 应用包大小
         */
        private String tx_pkg_size;
        /**
         * 应用包url
         */
        private String tx_pkg_url;
        /**
         * 在华为等应用市场上的appid
         */
        private String tx_mappid;
        /**
         * 新的包名字段
         */
        private String tx_pkg_name;
        /**
         * 应用落地页跳转
         */
        private String tx_dest_type;
        private String tx_creative_id;
        private String tx_subordinate_product_id;

        /**
         * TxRvBean.setExt calls each of these setters once per extension, and each stores its
         * argument unchanged, including the empty strings that stand for missing keys.
         */
        public void setApp_id(String app_id) {
            this.tx_app_id = app_id;
        }

        public void setPackage_name(String package_name) {
            this.tx_package_name = package_name;
        }

        public void setDownload_num(String download_num) {
            this.tx_download_num = download_num;
        }

        public void setApp_name(String app_name) {
            this.tx_app_name = app_name;
        }

        public void setApp_ver(String app_ver) {
            this.tx_app_ver = app_ver;
        }

        public void setApp_ver_name(String app_ver_name) {
            this.tx_app_ver_name = app_ver_name;
        }

        public void setApp_score(String app_score) {
            this.tx_app_score = app_score;
        }

        public void setApp_class(String app_class) {
            this.tx_app_class = app_class;
        }

        public void setApp_class3(String app_class3) {
            this.tx_app_class3 = app_class3;
        }

        public void setQzone_liked(String qzone_liked) {
            this.tx_qzone_liked = qzone_liked;
        }

        public void setPkg_size(String pkg_size) {
            this.tx_pkg_size = pkg_size;
        }

        public void setPkg_url(String pkg_url) {
            this.tx_pkg_url = pkg_url;
        }

        public void setMappid(String mappid) {
            this.tx_mappid = mappid;
        }

        public void setPkg_name(String pkg_name) {
            this.tx_pkg_name = pkg_name;
        }


        public void setDest_type(String dest_type) {
            this.tx_dest_type = dest_type;
        }

        public void setCreative_id(String creative_id) {
            this.tx_creative_id = creative_id;
        }

        public void setSubordinate_product_id(String subordinate_product_id) {
            this.tx_subordinate_product_id = subordinate_product_id;
        }
    }
}
