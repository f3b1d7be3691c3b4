/*
 * Mutable payment parameters carrying price, product name, developer product code and count, with
 * the count starting at one.
 */
package com.meta.box.data.model.pay

data class AgentPayV1Params(
    /**
     * 商品的价格
     */
    var pPrice: Int =  0,
    /**
     * 商品的名称
     */
    var pName: String? = null,
    /**
     * 开发商商品编号
     */
    var pCode: String? = null,

    /**
     * 购买商品数量，默认值：1
     */
    var pCount: Int = 1
): BasePayParams()
