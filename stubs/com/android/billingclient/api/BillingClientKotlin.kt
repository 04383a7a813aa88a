// Stand-in for the suspend extensions of Google Play Billing Library 4's billing-ktx
// (com.android.billingclient.api). Not Google's library: it answers from the stand-in
// BillingClient's store, which offers "remove_ads" and holds no purchase of the user's.
package com.android.billingclient.api

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val offered = if (params.skuType == BillingClient.SkuType.INAPP) inappSkus else emptyList()
    return SkuDetailsResult(
        BillingResult(BillingClient.BillingResponseCode.OK),
        params.skusList.filter { it in offered }.map { SkuDetails(it) }
    )
}

suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult {
    val owned = if (skuType == BillingClient.SkuType.INAPP) purchases else emptyList()
    return PurchasesResult(BillingResult(BillingClient.BillingResponseCode.OK), owned)
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    if (purchases.any { it.purchaseToken == params.purchaseToken }) {
        BillingResult(BillingClient.BillingResponseCode.OK)
    } else {
        BillingResult(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token")
    }
