/*
 * Mutable payment-option entry; payChannel defaults to 2, while isSel and isInstall default to
 * false.
 */
package com.meta.box.data.model.pay

data class PayChannelInfo(
    var wayName: String? = null,
    var wayIcon: Int? = null,
    var isSel: Boolean = false,
    //具体的支付方式对应的枚举类型值
    var payChannel: Int = 2,
    var isInstall: Boolean = false
)
