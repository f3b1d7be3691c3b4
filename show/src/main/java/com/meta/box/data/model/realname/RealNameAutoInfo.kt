/*
 * Describes one real-name verification record whose fields are all nullable vars defaulting to
 * null, so it can be created empty and filled in later, and defines integer result codes for
 * verification calls.
 */
package com.meta.box.data.model.realname

/**
 * As a data class with var properties, equals and hashCode follow current values, so mutating an
 * instance inside a hash-based collection can lose it.
 */
data class RealNameAutoInfo(
    /*
     * 唯一标识
     */
    var uuid: String? = null,
    /*
     * 包名
     */
    var packageName: String? = null,
    /*
     * 认证状态
     */
    var verifyStatus: Int? = null,
    /*
     * 是否是国外
     */
    var oversea: Boolean? = null,
    /*
     * 证件类型
     */
    var cardType: Int? = null,
    /*
     * 证件号
     */
    var cardNo: String? = null,
    /*
     * 年龄
     */
    var age: Int? = null,
    /*
     * 生日
     */
    var birthday: String? = null,
    /*
     * 姓名
     */
    var realName: String? = null,
) {
    /**
     * Success is 200 while failures use 1 to 10 with no code 3, so success checks must compare
     * against 200, not zero.
     */
    companion object {

        /**
         * 结果状态码：200:成功
         */
        const val RESULT_CODE_SUCCESS = 200

        /**
         * 结果状态码：1:网络不可用
         */
        const val RESULT_CODE_NET_DISABLED = 1

        /**
         * 结果状态码：2:请求不规范
         */
        const val RESULT_CODE_URL_NONSTANDARD = 2

        /**
         * 结果状态码：4:请求失败
         */
        const val RESULT_CODE_REQUEST_FAILED = 4

        /**
         * 结果状态码：5:请求参数为空
         */
        const val RESULT_CODE_PARAMS_BLANK = 5

        /**
         * 结果状态码：6:请求结果为空
         */
        const val RESULT_CODE_RESULT_BLANK = 6

        /**
         * 结果状态码：7:接口未实现
         */
        const val RESULT_CODE_INTERFACE_NOT_IMPL = 7

        /**
         * 结果状态码：8:解析失败
         */
        const val RESULT_CODE_PARSE_FAILED = 8

        /**
         * 结果状态码：9:业务失败
         */
        const val RESULT_CODE_BUSINESS_FAILED = 9

        /**
         * 结果状态码：10:取消
         */
        const val RESULT_CODE_CANCEL = 10

    }
}
