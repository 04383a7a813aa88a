package com.obvara.sakuracards

import androidx.activity.ComponentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** BillingRepository on the billing stand-in, and the ads preference that follows from it. */
@RunWith(AndroidJUnit4::class)
class BillingRepositoryTest {
    private val billing = AppRig.component.provideBillingRepositoryProvider.get()
    private val preferences = AppRig.component.preferenceClassProvider.get()

    private fun adsShown() = runBlocking { preferences.adsShow.first() }
    private fun logs() = AppRig.logs("BillingService")
    private fun refreshes() = logs().count { it == "Refreshing purchases finished." }

    /** All launched work is done: only the watcher of the product details' subscribers is left in the scope. */
    private fun settled() = billing.defaultScope.coroutineContext.job.children.count() == 1

    @Test
    fun aCancelledPurchaseFlowLeavesAdsOn() {
        AppRig.waitUntil("the product's details") { billing.skuDetailsMap["remove_ads"]?.value != null }
        val viewModel = MainViewModel(billing, preferences)
        viewModel.buySku(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        AppRig.waitUntil("the cancelled flow") { "onPurchasesUpdated: User canceled the purchase" in logs() }
        AppRig.waitUntil("the flow to end") { settled() && !billing.billingFlowInProcess.value }
        assertTrue(adsShown())
    }

    @Test
    fun anUnverifiablePurchaseNeverTurnsAdsOffNorIsAcknowledged() {
        AppRig.waitUntil("the first refresh") { refreshes() == 1 && settled() }
        assertEquals("remove_ads", billing.skuDetailsMap["remove_ads"]?.value?.sku)
        assertFalse(logs().any { it.contains("Empty purchase list") || it.contains("Invalid signature") })
        // Only a test makes the store hold a paid purchase.
        BillingClient::class.java.getDeclaredField("purchases").apply { isAccessible = true }.set(billing.billingClient, listOf(
            Purchase(listOf("remove_ads"), Purchase.PurchaseState.PURCHASED, "token-1", false, "{\"productId\":\"remove_ads\"}", "c2lnbmVk")
        ))
        // The store answers a purchase of an owned product with ITEM_ALREADY_OWNED, which refreshes the purchases.
        billing.onPurchasesUpdated(BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED), null)
        AppRig.waitUntil("the second refresh") { refreshes() == 2 && settled() }
        assertTrue("Invalid signature" in logs())
        assertFalse("Purchase Acknowledge" in logs())
        assertTrue(adsShown())
    }
}
