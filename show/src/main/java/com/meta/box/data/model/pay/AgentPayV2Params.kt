/*
 * Mutable payment parameters that add a developer order id, passthrough extra, app key, SDK
 * version, package name and source to the product price, name, code and count.
 */
package com.meta.box.data.model.pay

data class AgentPayV2Params(
    /**
     * 价格
     */
    var price: Int =0,
    /**
     * 开发者账单号
     */
    var cpOrderId: String? = null,

    /**
     * 商品的名称
     */
    var productName: String? = null,

    /**
     * 开发商商品编号
     */
    var productCode: String? = null,

    /**
     * 应用侧透传字段
     */
    var cpExtra: String? = null,

    /**
     * 购买商品数量
     */
    var count: Int = 0,

    /**
     * 游戏包对应的appKey
     */
    var apiKey: String? = null,

    /**
     * sdk版本号
     */
    var sdkVersion: String? = null,

    /**
     * 包名
     */
    var packageName: String? = null,

    /**
     * 商品来源
     */
    var source: String? = null
): BasePayParams()
