/*
 * Turns a store purchase JSON and its product details JSON into the in_app_purchase log body,
 * always created with immediate set to true. Every required key is read with getString or getLong,
 * so a missing key throws JSONException. LogBase.getJsonObject then returns null for the whole
 * log.
 */
package com.navercorp.ntracker.ntrackersdk.Log

import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.min

@Suppress("ClassName")
internal class NTrackerLogIAB constructor(
    nTrackerContext: NTrackerContext,
    private val purchase: JSONObject,
    private val skuDetail: JSONObject
) : LogBase(LogType, nTrackerContext, true) {

    @Throws(JSONException::class)
    override fun toJsonObject(): JSONObject {
        val params = mutableMapOf<String, Any?>()

        val purchaseToken = this.purchase.getString("purchaseToken")
        val purchaseTime = this.purchase.getLong("purchaseTime")
        // Without an orderId, an id is derived from the start of the purchase token
        val orderId =  if (this.purchase.has("orderId")) {
            this.purchase.getString("orderId");
        }
        else {
            "ntracker." + purchaseToken.substring(0, min(24, purchaseToken.length));
        }
        val productId = this.skuDetail.getString("productId")
        val productType = this.skuDetail.getString("type") // subs, inapp
        val priceAmountMicros = this.skuDetail.getLong("price_amount_micros")
        val priceCurrencyCode = this.skuDetail.getString("price_currency_code")
        val productName = this.skuDetail.getString("title")
        val productDesc = this.skuDetail.getString("description")

        params["store"] = "gp"
        params["order_id"] = orderId
        params["product_id"] = productId
        // Any type other than inapp, including subs, maps to "2".
        params["product_type"] = if ((productType == "inapp")) "1" else "2"      // 1=일회성, 2=정기결제
        // Divided as a double, so 1990000 micros gives 1.99.
        params["pay_amount"] = (1.0 * priceAmountMicros / 1000000).toDouble()    // 1,000,000 micros == 1 ${price_currency_code}
        params["pay_qty"] = 1                                                    // 결제 수량
        params["currency"] = priceCurrencyCode
        params["product_name"] = productName
        params["product_desc"] = productDesc
        params["receipt"] = purchaseToken
        // purchaseTime is copied as the raw number read from the purchase.
        params["transaction_time"] = purchaseTime

        return JSONObject(params)
    }

    companion object {
        private val LogType = NTrackerLogType.IN_APP_PURCHASE
        val logType get() = LogType
    }
}
