package com.ixnetor.common.base;

import android.text.TextUtils;

import com.ixnetor.common.R;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixtevo.http.connection.net.INet;

/**
 * Base of every server response parsed by YzNetUtils: the status code and message the server
 * sends with each reply, the flag set on a reply read back from the cache, and the processed JSON
 * kept in debug mode.
 */
public class BaseBean implements INet {

    /** The only code meaning the request was carried out. */
    public static final int CODE_SUCCESS = 1;

    public int code;
    public String msg;
    public boolean isCached;
    private transient String orgJson;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The text to show the user for this reply: the server message, or a generic text with the
     * code when the server sent none.
     */
    public String getDetail() {
        if (TextUtils.isEmpty(msg)) return "服务器发生错误" + code;
        return msg;
    }

    /**
     * Shows getDetail() as a toast.
     */
    public void toastDetail() {
        ToastUtils.show(getDetail());
    }

    /**
     * Toasts a generic success text when the request was carried out, otherwise getDetail().
     */
    public void toastSuccessOrDetails() {
        ToastUtils.show(httpRequestSuccess() ? ResourceUtils.getString(R.string.op_succ) : getDetail());
    }

    public boolean httpRequestSuccess() {
        return code == CODE_SUCCESS;
    }

    @Override
    public boolean httpRequestHasData() {
        return httpRequestSuccess();
    }

    @Override
    public void setIsCache(boolean isCache) {
        this.isCached = isCache;
    }

    @Override
    public void setOrgJson(String json) {
        this.orgJson = json;
    }
}
