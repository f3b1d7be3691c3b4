/*
 * Forwards purchase calls, given either as separate arguments or as a map of named values, to the
 * pay method of the shared IntermodalTracker instance, and returns the common HTTP parameters from
 * HttpInit as a JSON string.
 */
package com.meta.box.purchase

import androidx.annotation.Keep
import com.meta.box.function.intermodal.IntermodalTracker
import com.meta.box.httpinit.HttpInit
import org.json.JSONObject

@Keep
object PurchaseReflectionStub {

    @JvmStatic
    fun pay(productId: String, originPrice: Int) {
        // This form has no product name or discount price, so both are passed as null.
        IntermodalTracker.getInstance().pay(productId, null, originPrice, null)
    }

    @JvmStatic
    fun pay(map: Map<String, Any>) {
        // Each cast throws if its key is missing or holds another type. Only productName and
        // discountPrice may be absent.
        val productId = map["productId"] as String
        val productName = map["productName"] as String?
        val originPrice = map["originPrice"] as Int
        val discountPrice = map["discountPrice"] as Int?
        IntermodalTracker.getInstance()
            .pay(productId, productName, originPrice, discountPrice)
    }

    @JvmStatic
    fun getPurchaseBaseParams(): String {
        val baseParamsJsonObject = JSONObject(HttpInit.getCommonParams(false))
        return baseParamsJsonObject.toString()
    }
}
