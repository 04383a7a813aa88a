// Stand-in for Google Play Billing Library 4's SkuDetails (com.android.billingclient.api).
// Not Google's library: the details of a product the stand-in store offers.
package com.android.billingclient.api

class SkuDetails internal constructor(val sku: String)
