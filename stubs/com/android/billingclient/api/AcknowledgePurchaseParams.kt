// Stand-in for Google Play Billing Library 4's AcknowledgePurchaseParams
// (com.android.billingclient.api). Not Google's library.
package com.android.billingclient.api

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {

    class Builder internal constructor() {
        private var purchaseToken: String? = null

        fun setPurchaseToken(purchaseToken: String): Builder {
            this.purchaseToken = purchaseToken
            return this
        }

        fun build() = AcknowledgePurchaseParams(requireNotNull(purchaseToken) { "No purchase token set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
