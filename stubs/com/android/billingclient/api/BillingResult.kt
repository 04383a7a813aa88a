// Stand-in for Google Play Billing Library 4's BillingResult (com.android.billingclient.api).
// Not Google's library: a response code with its message.
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String = "")
