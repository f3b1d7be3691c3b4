/*
 * Parses per-template flags saying which views of an ad layout respond to clicks, for three
 * layouts: an ending page, a video-play page and a banner. The outer generic bean pairs an integer
 * template style with one ClickableView, whose concrete type comes from the Class passed to
 * fromJson and is instantiated reflectively before being filled from the nested JSON object. Each
 * ClickableView writes its flags back to JSON with toJsonObject, and getClickableViewList reads
 * that JSON by the names in its id array to build a name-to-flag map. Parse failures are printed
 * and become a null result rather than an exception.
 */
package com.meta.android.bobtail.manager.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description : View配置文件
 */
@Keep
public class ClickableViewInfoConfigBean<T extends ClickableViewInfoConfigBean.ClickableView> {
    private static final String JSON_KEY_TEMPLATE_STYLE = "templateStyle";
    private static final String JSON_KEY_CLICKABLE_VIEW_ID = "clickableView";

    /**
     * ClickableZoneBean uses this integer as the map key for the bean; it is 0 when the key is
     * absent or not numeric.
     */
    private int templateStyle;

    /**
     * Set only through fromJson in the parsing path; it stays null on a bean built directly.
     */
    private T clickableView;


    public static <T extends ClickableView> ClickableViewInfoConfigBean<T> fromJson(String json, Class<T> tClass) {
        try {
            // Null or empty text returns null before any parsing.
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            // Malformed JSON throws here and is caught below, so callers get null instead of a
            // JSONException.
            JSONObject obj = new JSONObject(json);
            return fromJson(obj, tClass);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the lenient optInt for templateStyle, the nested view object is required:
     * getJSONObject throws when clickableView is missing or not an object, and the catch turns
     * that into null. tClass needs an accessible no-argument constructor for newInstance; the
     * three nested classes have implicit public ones. The cast is unchecked because the
     * interface's fromJson returns ClickableView rather than T.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ClickableView> ClickableViewInfoConfigBean<T> fromJson(JSONObject obj, Class<T> tClass) {
        if (obj != null) {
            try {
                ClickableViewInfoConfigBean<T> result = new ClickableViewInfoConfigBean<>();
                result.setTemplateStyle(obj.optInt(JSON_KEY_TEMPLATE_STYLE));
                JSONObject clickableViewObj = obj.getJSONObject(JSON_KEY_CLICKABLE_VIEW_ID);
                // A fresh view instance is created for each parse, and its fromJson fills that
                // same instance and returns it.
                result.setClickableView((T) tClass.newInstance().fromJson(clickableViewObj));
                return result;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Reached for a null object and after any caught failure.
        return null;
    }


    public T getClickableView() {
        return clickableView;
    }

    public int getTemplateStyle() {
        return templateStyle;
    }

    public void setClickableView(T clickableView) {
        this.clickableView = clickableView;
    }

    public void setTemplateStyle(int templateStyle) {
        this.templateStyle = templateStyle;
    }

    /**
     * activity可点击区域
     */
    @Keep
    public static class EndingClickableView implements ClickableView {


        /**
         * Sets the order and names that getClickableViewList reports; a name missing from
         * toJsonObject's output would be reported as false.
         */
        private final String[] ENDING_CLICKABLE_VIEW_ID = new String[]{
                "endingLayout", "contentLayout", "iconIv",
                "titleTv", "introTv", "ratingBar", "commentsTv"

        };
        /**
         * These initial values survive only on an instance not passed through fromJson, which
         * overwrites all seven and uses false for any absent key.
         */
        private boolean contentLayout = true;
        private boolean iconIv = true;
        private boolean titleTv = true;
        private boolean introTv = true;
        private boolean ratingBar = true;
        private boolean commentsTv = true;
        private boolean endingLayout = false;


        private boolean isCommentsTv() {
            return commentsTv;
        }

        private boolean isContentLayout() {
            return contentLayout;
        }

        private boolean isEndingLayout() {
            return endingLayout;
        }

        private boolean isIconIv() {
            return iconIv;
        }

        private boolean isIntroTv() {
            return introTv;
        }

        private boolean isRatingBar() {
            return ratingBar;
        }

        private boolean isTitleTv() {
            return titleTv;
        }

        private void setCommentsTv(boolean commentsTv) {
            this.commentsTv = commentsTv;
        }

        private void setContentLayout(boolean contentLayout) {
            this.contentLayout = contentLayout;
        }

        private void setEndingLayout(boolean endingLayout) {
            this.endingLayout = endingLayout;
        }

        private void setIconIv(boolean iconIv) {
            this.iconIv = iconIv;
        }

        private void setIntroTv(boolean introTv) {
            this.introTv = introTv;
        }

        private void setRatingBar(boolean ratingBar) {
            this.ratingBar = ratingBar;
        }

        private void setTitleTv(boolean titleTv) {
            this.titleTv = titleTv;
        }

        @Override
        public EndingClickableView fromJson(JSONObject obj) {
            // Mutates and returns this rather than a new object, so parsing twice into one
            // instance replaces every flag.
            if (obj == null) {
                return null;
            }
            // optBoolean also accepts the strings "true" and "false" in any case; any other value
            // or a missing key gives false, e.g. {"iconIv":true} leaves only iconIv true.
            this.setContentLayout(obj.optBoolean("contentLayout"));
            this.setIconIv(obj.optBoolean("iconIv"));
            this.setTitleTv(obj.optBoolean("titleTv"));
            this.setIntroTv(obj.optBoolean("introTv"));
            this.setRatingBar(obj.optBoolean("ratingBar"));
            this.setCommentsTv(obj.optBoolean("commentsTv"));
            this.setEndingLayout(obj.optBoolean("endingLayout"));
            return this;
        }

        @Override
        public Map<String, Boolean> getClickableViewList() {
            // Flags are read back through the JSON form rather than the fields, so the map holds
            // what toJsonObject emits; with the initial values it maps endingLayout to false and
            // the other six names to true.
            Map<String, Boolean> clickableViewMap = new HashMap<>(16);
            for (String key : ENDING_CLICKABLE_VIEW_ID) {
                // A new JSON object is built on each pass of the loop; each one carries the same
                // seven flags because nothing changes the fields in between.
                boolean enable = toJsonObject().optBoolean(key);
                clickableViewMap.put(key, enable);
            }
            return clickableViewMap;
        }

        @Override
        public JSONObject toJsonObject() {
            // Writes all seven flags; putOpt skips only null names or values, and these booleans
            // are never null, so every key is present.
            JSONObject object = new JSONObject();
            try {
                object.putOpt("contentLayout", isContentLayout());
                object.putOpt("iconIv", isIconIv());
                object.putOpt("titleTv", isTitleTv());
                object.putOpt("introTv", isIntroTv());
                object.putOpt("ratingBar", isRatingBar());
                object.putOpt("commentsTv", isCommentsTv());
                object.putOpt("endingLayout", isEndingLayout());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object;
        }

        @Override
        public String toString() {
            return "EndingClickableView{" +
                    "contentLayout=" + contentLayout +
                    ", iconIv=" + iconIv +
                    ", titleTv=" + titleTv +
                    ", introTv=" + introTv +
                    ", ratingBar=" + ratingBar +
                    ", commentsTv=" + commentsTv +
                    ", endingLayout=" + endingLayout +
                    ", ENDING_CLICKABLE_VIEW_ID=" + Arrays.toString(ENDING_CLICKABLE_VIEW_ID) +
                    '}';
        }


    }


    /**
     * Same flag pattern as the ending view, for the video-play layout: the video surface starts
     * false and the six others true, but fromJson sets any absent key to false.
     */
    @Keep
    public static class VideoPlayClickableView implements ClickableView {


        /**
         * Sets the order and names that getClickableViewList reports; they must match the keys
         * written by toJsonObject.
         */
        private final String[] VIDEO_PLAY_CLICKABLE_VIEW_ID = new String[]{"videoTextureView",
                "bottomLayout",
                "iconIv",
                "titleTv",
                "introTv",
                "ratingBar",
                "commentsTv"
        };

        private boolean videoTextureView = false;

        private boolean bottomLayout = true;
        private boolean iconIv = true;
        private boolean titleTv = true;
        private boolean introTv = true;
        private boolean ratingBar = true;
        private boolean commentsTv = true;


        private boolean isBottomLayout() {
            return bottomLayout;
        }

        private boolean isCommentsTv() {
            return commentsTv;
        }

        private boolean isIconIv() {
            return iconIv;
        }

        private boolean isIntroTv() {
            return introTv;
        }

        private boolean isRatingBar() {
            return ratingBar;
        }

        private boolean isTitleTv() {
            return titleTv;
        }

        private boolean isVideoTextureView() {
            return videoTextureView;
        }

        private void setBottomLayout(boolean bottomLayout) {
            this.bottomLayout = bottomLayout;
        }

        private void setCommentsTv(boolean commentsTv) {
            this.commentsTv = commentsTv;
        }

        private void setIconIv(boolean iconIv) {
            this.iconIv = iconIv;
        }

        private void setIntroTv(boolean introTv) {
            this.introTv = introTv;
        }

        private void setRatingBar(boolean ratingBar) {
            this.ratingBar = ratingBar;
        }

        private void setTitleTv(boolean titleTv) {
            this.titleTv = titleTv;
        }

        private void setVideoTextureView(boolean videoTextureView) {
            this.videoTextureView = videoTextureView;
        }

        @Override
        public VideoPlayClickableView fromJson(JSONObject obj) {
            // Null input returns null and leaves this instance unchanged.
            if (obj == null) {
                return null;
            }
            this.setVideoTextureView(obj.optBoolean("videoTextureView"));
            this.setBottomLayout(obj.optBoolean("bottomLayout"));
            this.setIconIv(obj.optBoolean("iconIv"));
            this.setTitleTv(obj.optBoolean("titleTv"));
            this.setIntroTv(obj.optBoolean("introTv"));
            this.setRatingBar(obj.optBoolean("ratingBar"));
            this.setCommentsTv(obj.optBoolean("commentsTv"));
            return this;
        }

        @Override
        public Map<String, Boolean> getClickableViewList() {
            Map<String, Boolean> clickableViewMap = new HashMap<>(16);
            for (String key : VIDEO_PLAY_CLICKABLE_VIEW_ID) {
                // Example: after fromJson of {"videoTextureView":true} the map holds
                // videoTextureView true and the six other names false.
                clickableViewMap.put(key, toJsonObject().optBoolean(key));
            }
            return clickableViewMap;
        }

        @Override
        public JSONObject toJsonObject() {
            JSONObject object = new JSONObject();
            try {
                object.putOpt("videoTextureView", isVideoTextureView());
                object.putOpt("bottomLayout", isBottomLayout());
                object.putOpt("iconIv", isIconIv());
                object.putOpt("titleTv", isTitleTv());
                object.putOpt("introTv", isIntroTv());
                object.putOpt("ratingBar", isRatingBar());
                object.putOpt("commentsTv", isCommentsTv());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object;
        }

        @Override
        public String toString() {
            return "VideoPlayClickableView{" +
                    "videoTextureView=" + videoTextureView +
                    ", bottomLayout=" + bottomLayout +
                    ", iconIv=" + iconIv +
                    ", titleTv=" + titleTv +
                    ", introTv=" + introTv +
                    ", ratingBar=" + ratingBar +
                    ", commentsTv=" + commentsTv +
                    '}';
        }
    }


    /**
     * Unlike the other two views, fromJson passes explicit defaults equal to the field initial
     * values, so absent keys keep the background clickable and the other four areas not clickable.
     */
    @Keep
    public static class BannerClickableView implements ClickableView {

        /**
         * fromJson and toJsonObject use indexes 0 to 4 by position, so reordering this array
         * changes which field each JSON key feeds.
         */
        private final String[] ENDING_CLICKABLE_VIEW_ID = new String[]{
                "bobtailBannerBg",
                "bobtailBannerIcon",
                "bobtailBannerTitle",
                "bobtailBannerRatingBar",
                "bobtailBannerDesc",

        };

        private boolean bobtailBannerBg = true;
        private boolean bobtailBannerIcon = false;
        private boolean bobtailBannerTitle = false;
        private boolean bobtailBannerRatingBar = false;
        private boolean bobtailBannerDesc = false;

        @Override
        public BannerClickableView fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            // Example: {} yields bobtailBannerBg true and the other four false;
            // {"bobtailBannerBg":false} makes no area clickable.
            this.setBobtailBannerBg(obj.optBoolean(ENDING_CLICKABLE_VIEW_ID[0], true));
            this.setBobtailBannerIcon(obj.optBoolean(ENDING_CLICKABLE_VIEW_ID[1], false));
            this.setBobtailBannerTitle(obj.optBoolean(ENDING_CLICKABLE_VIEW_ID[2], false));
            this.setBobtailBannerRatingBar(obj.optBoolean(ENDING_CLICKABLE_VIEW_ID[3], false));
            this.setBobtailBannerDesc(obj.optBoolean(ENDING_CLICKABLE_VIEW_ID[4], false));
            return this;
        }

        @Override
        public Map<String, Boolean> getClickableViewList() {
            // Five entries stay below the resize threshold of a capacity of 10 at the default load
            // factor.
            Map<String, Boolean> clickableViewMap = new HashMap<>(10);
            for (String key : ENDING_CLICKABLE_VIEW_ID) {
                boolean enable = toJsonObject().optBoolean(key);
                clickableViewMap.put(key, enable);
            }
            return clickableViewMap;
        }

        public boolean isBobtailBannerBg() {
            return bobtailBannerBg;
        }

        public boolean isBobtailBannerDesc() {
            return bobtailBannerDesc;
        }

        public boolean isBobtailBannerIcon() {
            return bobtailBannerIcon;
        }

        public boolean isBobtailBannerRatingBar() {
            return bobtailBannerRatingBar;
        }

        public boolean isBobtailBannerTitle() {
            return bobtailBannerTitle;
        }

        public void setBobtailBannerBg(boolean bobtailBannerBg) {
            this.bobtailBannerBg = bobtailBannerBg;
        }

        public void setBobtailBannerDesc(boolean bobtailBannerDesc) {
            this.bobtailBannerDesc = bobtailBannerDesc;
        }

        public void setBobtailBannerIcon(boolean bobtailBannerIcon) {
            this.bobtailBannerIcon = bobtailBannerIcon;
        }

        public void setBobtailBannerRatingBar(boolean bobtailBannerRatingBar) {
            this.bobtailBannerRatingBar = bobtailBannerRatingBar;
        }

        public void setBobtailBannerTitle(boolean bobtailBannerTitle) {
            this.bobtailBannerTitle = bobtailBannerTitle;
        }

        @Override
        public JSONObject toJsonObject() {
            JSONObject object = new JSONObject();
            try {
                object.putOpt(ENDING_CLICKABLE_VIEW_ID[0], isBobtailBannerBg());
                object.putOpt(ENDING_CLICKABLE_VIEW_ID[1], isBobtailBannerIcon());
                object.putOpt(ENDING_CLICKABLE_VIEW_ID[2], isBobtailBannerTitle());
                object.putOpt(ENDING_CLICKABLE_VIEW_ID[3], isBobtailBannerRatingBar());
                object.putOpt(ENDING_CLICKABLE_VIEW_ID[4], isBobtailBannerDesc());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object;
        }

        @Override
        public String toString() {
            return "BannerClickableView{" +
                    "bobtailBannerBg=" + bobtailBannerBg +
                    ", bobtailBannerIcon=" + bobtailBannerIcon +
                    ", bobtailBannerTitle=" + bobtailBannerTitle +
                    ", bobtailBannerRatingBar=" + bobtailBannerRatingBar +
                    ", bobtailBannerDesc=" + bobtailBannerDesc +
                    '}';
        }
    }

    /**
     * In each of the three implementations here, fromJson fills the receiver and returns it, or
     * returns null for null input; toJsonObject writes the flags under their JSON names;
     * getClickableViewList maps those names to their flags.
     */
    @Keep
    public interface ClickableView {
        ClickableView fromJson(JSONObject obj);

        Map<String, Boolean> getClickableViewList();

        JSONObject toJsonObject();
    }
}
