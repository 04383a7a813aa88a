// Stand-in for Google Play Billing Library 4's PurchasesUpdatedListener
// (com.android.billingclient.api). Not Google's library.
package com.android.billingclient.api

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}
