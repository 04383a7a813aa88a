// Stand-in for Google Play Billing Library 4's BillingClient (com.android.billingclient.api).
// Not Google's library: there is no store here. The connection succeeds, the store offers the
// in-app product "remove_ads", the user owns nothing, and a purchase flow ends unpaid.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.annotation.VisibleForTesting

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    /**
     * The in-app products the store offers.
     */
    internal val inappSkus = listOf("remove_ads")

    /**
     * What the user owns in the store: nothing. Nothing outside the tests can set it.
     */
    @VisibleForTesting
    var purchases: List<Purchase> = emptyList()
        private set

    fun startConnection(listener: BillingClientStateListener) {
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    /**
     * Opens the purchase flow. The user leaves it without paying, which the listener hears on the
     * main thread after this returns.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (params.skuDetails == null) {
            return BillingResult(BillingResponseCode.DEVELOPER_ERROR, "No SKU details to buy")
        }
        Handler(Looper.getMainLooper()).post {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "The user did not pay"), null)
        }
        return BillingResult(BillingResponseCode.OK)
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * Accepted; the store holds no pending purchase.
         */
        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient = BillingClient(requireNotNull(listener) { "No PurchasesUpdatedListener set" })
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object SkuType {
        const val INAPP = "inapp"
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()
    }
}
