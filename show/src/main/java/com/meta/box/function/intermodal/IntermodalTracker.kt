package com.meta.box.function.intermodal

import com.meta.box.data.model.pay.AgentPayType
import com.meta.box.data.model.pay.GamePayResultEvent
import com.meta.box.data.model.pay.InternalPurchasePayParams
import org.greenrobot.eventbus.EventBus
import stubs.show.pay.PaymentService

/**
 * The bridge between a game's in-app purchase (reached through PurchaseReflectionStub) and the
 * payment: it takes the game's product as [InternalPurchasePayParams], pays its real price (the
 * discount price when there is one) through the payment service and tells the game the outcome as
 * a [GamePayResultEvent] on the event bus.
 */
class IntermodalTracker private constructor() {

    fun pay(productId: String, productName: String?, originPrice: Int, discountPrice: Int?) {
        val params = if (productName == null) {
            InternalPurchasePayParams(productId, originPrice, discountPrice = discountPrice)
        } else {
            InternalPurchasePayParams(productId, originPrice, productName, discountPrice)
        }
        val status = PaymentService.pay(productId, params.pName, params.getRealPrice())
        EventBus.getDefault().post(GamePayResultEvent(status, null, AgentPayType.PAY_TYPE_SIMULATE))
    }

    companion object {
        private val tracker by lazy { IntermodalTracker() }

        @JvmStatic
        fun getInstance(): IntermodalTracker = tracker
    }
}
