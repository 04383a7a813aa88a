// Stand-in for Google Play Billing Library 4's Purchase (com.android.billingclient.api).
// Not Google's library: the stand-in store makes none; tests may build one.
package com.android.billingclient.api

class Purchase(
    val skus: List<String>,
    val purchaseState: Int,
    val purchaseToken: String,
    val isAcknowledged: Boolean,
    val originalJson: String,
    val signature: String
) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
