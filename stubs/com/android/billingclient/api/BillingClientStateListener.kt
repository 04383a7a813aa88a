// Stand-in for Google Play Billing Library 4's BillingClientStateListener
// (com.android.billingclient.api). Not Google's library.
package com.android.billingclient.api

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}
