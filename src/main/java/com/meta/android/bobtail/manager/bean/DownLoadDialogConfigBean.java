/*
 * Parses a download dialog configuration made of a show flag and an optional nested content object
 * with confirm, cancel and close button texts. The outer fromJson reads the flag and passes the
 * "content" object to DialogContent.fromJson. The String overload parses the text first and
 * returns null on empty or malformed input. Callers read button texts through the outer getters,
 * which fall back to an empty string at each level, so a missing content block or missing text
 * never yields null.
 */
package com.meta.android.bobtail.manager.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meta.android.bobtail.util.StringUtils;

import org.json.JSONObject;

@Keep
public class DownLoadDialogConfigBean {

    private static final String JSON_KEY_IS_SHOW = "show";
    private static final String JSON_KEY_CONTENT = "content";
    private static final String JSON_KEY_CONFIRM_TEXT = "confirmText";
    private static final String JSON_KEY_CANCEL_TEXT = "cancelText";
    private static final String JSON_KEY_CLOSE_TEXT = "closeText";

    private boolean show;
    private DialogContent content;

    public static DownLoadDialogConfigBean fromJson(JSONObject jsonObject) {
        DownLoadDialogConfigBean bean = null;
        if (jsonObject != null) {
            bean = new DownLoadDialogConfigBean();
            bean.setShow(jsonObject.optBoolean(JSON_KEY_IS_SHOW));
            // optJSONObject returns null when "content" is absent or not an object, which leaves
            // content null, and the text getters below then return "".
            bean.setContent(DialogContent.fromJson(jsonObject.optJSONObject(JSON_KEY_CONTENT)));
        }
        return bean;
    }

    public static DownLoadDialogConfigBean fromJson(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                return fromJson(new JSONObject(str));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public DialogContent getContent() {
        return content;
    }

    public String getCancelText() {
        return content == null ? "" : content.getCancelText();
    }

    public String getCloseText() {
        return content == null ? "" : content.getCloseText();
    }

    public String getConfirmText() {
        return content == null ? "" : content.getConfirmText();
    }

    public boolean isShow() {
        return show;
    }

    public void setContent(DialogContent content) {
        this.content = content;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public String toString() {
        return "DownLoadDialogConfigBean{" +
                "show=" + show +
                ", content=" + content +
                '}';
    }

    public static final class DialogContent {

        /**
         * Private, so only code in this class can create instances, and fromJson is the code that
         * does so.
         */
        private DialogContent() {
        }

        public static DialogContent fromJson(JSONObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            DialogContent dialogContent = new DialogContent();
            // optString yields "" for a missing key before StringUtils.normalize is applied, and
            // the setter maps any null result to "".
            dialogContent.setConfirmText(StringUtils.normalize(
                    jsonObject.optString(JSON_KEY_CONFIRM_TEXT)));
            dialogContent.setCancelText(StringUtils.normalize(
                    jsonObject.optString(JSON_KEY_CANCEL_TEXT)));
            dialogContent.setCloseText(StringUtils.normalize(
                    jsonObject.optString(JSON_KEY_CLOSE_TEXT)));
            return dialogContent;
        }

        private String confirmText;

        private String cancelText;

        private String closeText;

        /**
         * The getters repeat the null check, so an instance whose setters were never called still
         * reads every text as "".
         */
        public String getCancelText() {
            return cancelText == null ? "" : cancelText;
        }

        public void setCancelText(String cancelText) {
            this.cancelText = cancelText == null ? "" : cancelText;
        }

        public String getCloseText() {
            return closeText == null ? "" : closeText;
        }

        public void setCloseText(String closeText) {
            this.closeText = closeText == null ? "" : closeText;
        }

        public String getConfirmText() {
            return confirmText == null ? "" : confirmText;
        }

        public void setConfirmText(String confirmText) {
            this.confirmText = confirmText == null ? "" : confirmText;
        }

        /**
         * toString prints the raw fields, so unset texts show as null here even though the getters
         * return "".
         */
        @Override
        public String toString() {
            return "DialogContent{" +
                    "confirmText='" + confirmText + '\'' +
                    ", cancelText='" + cancelText + '\'' +
                    ", closeText='" + closeText + '\'' +
                    '}';
        }

    }

}
