package common.core.pay.qq

import com.meta.box.data.model.pay.AgentPayType
import com.meta.box.data.model.pay.GamePayResultEvent
import xiaofei.library.hermes.eventbus.HermesEventBus

/**
 * QQ wallet's answer to a payment, as QQPayCallbackActivity receives it: posted as a
 * [GamePayResultEvent] (its code, the order's serial number, channel QQ) on Hermes' bus, as the
 * WeChat pay callback posts its answer.
 */
object QQPayCallbackSupport {
    fun handleResult(code: Int, orderId: String?) {
        HermesEventBus.getDefault().post(GamePayResultEvent(code, orderId, AgentPayType.PAY_TYPE_QQ))
    }
}
