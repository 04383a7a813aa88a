/*
 * Extension functions that start the Play purchase screen: one takes a ready params builder, and
 * the other looks up a SKU's cached details and delegates to it.
 */
package com.obvara.sakuracards.repository

import android.app.Activity
import android.util.Log

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams

import kotlinx.coroutines.launch

fun BillingRepository.launchBillingFlow(
    activity: Activity,
    billingFlowParamsBuilder: BillingFlowParams.Builder
) {
    // Runs on the IO scope; billingFlowInProcess goes true on OK or ITEM_ALREADY_OWNED, and
    // onPurchasesUpdated sets it back.
    defaultScope.launch {
        val result = billingClient.launchBillingFlow(activity, billingFlowParamsBuilder.build())
        when (result.responseCode) {
            BillingResponseCode.OK -> {
                billingFlowInProcess.emit(true)
            }
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                billingFlowInProcess.emit(true)
            }
            else -> {
                Log.e("BillingService", "Billing failed: + " + result.debugMessage)
            }
        }
    }
}

/**
 * Launches the purchase of a known SKU once its details have arrived; until then it only logs.
 */
fun BillingRepository.launchBillingFlow(activity: Activity, sku: String) {
    // Reads the current value without collecting, so this lookup does not start the four-hour
    // details refresh.
    val skuDetails = skuDetailsMap[sku]?.value
    if (skuDetails != null) {
        launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails))
    } else {
        Log.e("BillingService", "SkuDetails not found for: $sku")
    }
}
