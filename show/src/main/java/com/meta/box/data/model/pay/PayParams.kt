/*
 * Holds one payment request as mutable fields covering the order, product, pricing, pay channel
 * and caller details, and computes the amount charged from the price and its discount.
 */
package com.meta.box.data.model.pay

data class PayParams(
    var agentPayVersion: AgentPayVersion = AgentPayVersion.VERSION_V1,
    var payChannelEntity: ArrayList<Int>? = null,
    var orderCode: String? = null,
    var gamePackageName: String? = null,
    var pid: String? = null,
    var pPrice: Int = 0,
    var preferentialPrice: Int = 0,
    var payType: Int = 0,
    var pName: String? = null,
    var pCode: String? = null,
    var pCount: Int = 0,
    var voucherId: String? = null, // 代金券对象id
    var map: Map<String, String>? = null,
    var cpOrderId: String? = null,
    var cpExtra: String? = null,
    var appkey: String? = null,
    var sdkVersion: String? = null,
    var source: String? = null,
    var payChannel: Int = 0,
    var previousPayChannel: String? = null,
) {
    /**
     * Subtracts without clamping, so pPrice 1000 with preferentialPrice 200 gives 800, and a
     * discount larger than the price gives a negative result.
     */
    fun getRealPrice(): Int {
        return pPrice - preferentialPrice
    }
}
