package com.ly123.tes.mgs.metacloud;

/**
 * 仅支持单数据回调
 *
 * @param <T> 数据类型
 */
public interface ValueCallback<T> {
    /**
     * 失败
     *
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     */
    void onError(int errorCode, String errorMessage);

    /**
     * 成功
     */
    void onSuccess(T value);

}
