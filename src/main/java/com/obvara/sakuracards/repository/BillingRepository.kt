/*
 * Wraps the Play Billing client for the in-app SKUs listed in knownInappSKUs. It connects on
 * construction, retries with doubling delays after a disconnect, and once connected fetches
 * product details and owned purchases. Both are published through per-SKU state flows. Purchases
 * from the purchase callback and from a refresh both go through processPurchaseList, which checks
 * each signature, sets the SKU state, acknowledges new purchases and emits them on
 * newPurchaseFlow. The ads preference is written through PreferencesManager when ownership is
 * confirmed or lost. All coroutine work runs on defaultScope, while reconnect attempts are posted
 * to the main looper.
 */
package com.obvara.sakuracards.repository

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LifecycleObserver

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.obvara.sakuracards.preferences.PreferencesManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import java.io.IOException
import java.util.HashMap
import java.util.HashSet

import kotlin.math.min

/**
 * Acts as its own purchase listener and connection listener, so constructing it both registers for
 * purchase updates and starts connecting.
 */
class BillingRepository(context: Context, private val preferencesManager: PreferencesManager) :
    LifecycleObserver,
    PurchasesUpdatedListener,
    BillingClientStateListener {

    /**
     * Every coroutine in this class and in the launchBillingFlow extensions runs here; with a
     * plain Job, an uncaught failure in one child cancels the whole scope.
     */
    val defaultScope = CoroutineScope(Job() + Dispatchers.IO)

    val billingClient: BillingClient

    /**
     * The only SKU whose state and details are tracked; purchases naming any other SKU are logged
     * and ignored.
     */
    private val knownInappSKUs = listOf("remove_ads")

    // Tracks the number of milliseconds to wait before retrying the connection
    private var reconnectMilliseconds = 1000L

    /**
     * Time of the last successful SKU details response.
     */
    private var skuDetailsResponseTime = -SKU_DETAILS_REQUERY_TIME

    /**
     * Filled only in init, so a missed lookup means the SKU is not in knownInappSKUs.
     */
    private val skuStateMap: MutableMap<String, MutableStateFlow<SkuState>> = HashMap()

    /**
     * Each value is null until the first successful details query; starting to collect one of
     * these flows is what triggers a refresh when details are older than four hours.
     */
    val skuDetailsMap: MutableMap<String, MutableStateFlow<SkuDetails?>> = HashMap()

    /**
     * The one-slot buffer lets the non-suspending tryEmit calls in processPurchaseList reach a
     * subscriber that has not yet collected; with no subscribers the value is dropped.
     */
    val newPurchaseFlow = MutableSharedFlow<List<String>>(extraBufferCapacity = 1)

    val purchaseConsumedFlow = MutableSharedFlow<List<String>>()

    /**
     * Set true when a purchase screen is launched, and set false again when onPurchasesUpdated
     * handles the result, except on the OK path with a purchase list.
     */
    val billingFlowInProcess = MutableStateFlow(false)

    /**
     * Both per-SKU flows are in the maps before the client starts connecting, because setup
     * completion reads them.
     */
    init {
        for (sku in knownInappSKUs) {
            val skuState = MutableStateFlow(SkuState.SKU_STATE_UNPURCHASED)
            // Mapping subscriptionCount to a boolean and removing repeats means the check below
            // runs only when collectors go from none to some, or back.
            val details = MutableStateFlow<SkuDetails?>(null)
            // Requery SKU details when someone starts observing them and they are stale
            details.subscriptionCount.map { count -> count > 0 }
                .distinctUntilChanged()
                .onEach { isActive ->
                    if (isActive &&
                        SystemClock.elapsedRealtime() - skuDetailsResponseTime > SKU_DETAILS_REQUERY_TIME
                    ) {
                        // Stamped before the query starts so another activation within four hours
                        // does not query again; querySkuDetailsAsync later overwrites it. The
                        // initial -SKU_DETAILS_REQUERY_TIME makes the first check pass, e.g.
                        // elapsed 5000 gives 5000 + 14400000 > 14400000.
                        skuDetailsResponseTime = SystemClock.elapsedRealtime()
                        Log.v(TAG, "Skus not fresh, requerying")
                        querySkuDetailsAsync()
                    }
                }
                .launchIn(defaultScope)
            skuStateMap[sku] = skuState
            skuDetailsMap[sku] = details
        }

        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // Setup finishes asynchronously in onBillingSetupFinished; billingClient is assigned first
        // because the callbacks use it.
        billingClient.startConnection(this)
    }

    /**
     * Receiver for Purchases
     *
     * @param billingResult BillingResult
     * @param purchases Purchases
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Handles the result of a purchase screen: an OK list is processed, already-owned triggers
        // a full refresh, not-owned turns ads on, and other codes are only logged.
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                if (purchases != null) {
                    // A null knownSKUs updates only the SKUs in this list; every other SKU keeps
                    // its state.
                    processPurchaseList(purchases, null)
                    // Returns before the reset at the end, so billingFlowInProcess is not set
                    // false on this path.
                    return
                }
                Log.d(TAG, "Null Purchase List Returned from OK response!")
            }
            BillingResponseCode.USER_CANCELED -> {
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase")
            }
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item")
                // refreshPurchases suspends until the owned list is processed. States are set
                // synchronously there while acknowledgement runs in separate coroutines, so a
                // verified but unacknowledged purchase already counts as SKU_STATE_PURCHASED in
                // the check below.
                defaultScope.launch {
                    refreshPurchases()
                    val ownsVerifiedPurchase = skuStateMap.values.any {
                        it.value == SkuState.SKU_STATE_PURCHASED ||
                            it.value == SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
                    }
                    if (ownsVerifiedPurchase) {
                        grantPremiumAccess(true)
                    }
                }
            }
            BillingResponseCode.ITEM_NOT_OWNED -> {
                // The preference write is a suspend call, so it runs in the scope instead of on
                // the callback thread.
                defaultScope.launch {
                    grantPremiumAccess(false)
                }
            }
            BillingResponseCode.DEVELOPER_ERROR -> {
                Log.e(TAG, "onPurchasesUpdated: Developer error")
            }
            else -> {
                Log.d(TAG, "BillingResult [" + billingResult.responseCode + "]: " + billingResult.debugMessage)
            }
        }
        // Reached for every response except OK with a non-null list.
        defaultScope.launch {
            billingFlowInProcess.emit(false)
        }
    }

    /**
     * Stores the ads preference: premium access turns ads off.
     */
    private suspend fun grantPremiumAccess(isPremium: Boolean) {
        // Inverted: isPremium true stores false for ads, and false stores true.
        preferencesManager.adsPreferences(!isPremium)
    }

    /**
     * Ask Billing for in-app purchases and process them.
     */
    private suspend fun refreshPurchases() {
        Log.d(TAG, "Refreshing purchases.")

        // The KTX extension suspends until Play returns the owned purchases.
        val purchasesResult = billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP)

        if (purchasesResult.billingResult.responseCode != BillingResponseCode.OK) {
            Log.e(TAG, "Problem getting purchases: ${purchasesResult.billingResult.debugMessage}")
        } else {
            // Passing knownInappSKUs resets any known SKU missing from the result, e.g. remove_ads
            // not returned becomes SKU_STATE_UNPURCHASED.
            processPurchaseList(purchasesResult.purchasesList, knownInappSKUs)
        }
        Log.d(TAG, "Refreshing purchases finished.")
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val response = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(TAG, "onBillingSetupFinished: $response $debugMessage")
        when (response) {
            BillingResponseCode.OK -> {
                // Resets the backoff so the next disconnect waits one second again; other response
                // codes are only logged and schedule no retry here.
                reconnectMilliseconds = 1000L
                // Details and purchases are fetched one after the other in a single coroutine.
                defaultScope.launch {
                    querySkuDetailsAsync()
                    refreshPurchases()
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // The delay used is the value before doubling. Consecutive disconnects wait 1 s, 2 s, 4 s
        // … 512 s; the next doubling gives 1024000, capped to 900000, so the eleventh and later
        // waits are 15 minutes until a successful setup resets it.
        handler.postDelayed({ billingClient.startConnection(this) }, reconnectMilliseconds)
        reconnectMilliseconds = min(reconnectMilliseconds * 2, RECONNECT_TIMER_MAX_TIME_MILLISECONDS)
    }

    /**
     * Query Google Play Billing for the details of the known in-app SKUs
     * and publish them to [skuDetailsMap].
     */
    private suspend fun querySkuDetailsAsync() {
        if (knownInappSKUs.isNotEmpty()) {
            val skuDetailsResult = billingClient.querySkuDetails(
                SkuDetailsParams
                    .newBuilder()
                    .setSkusList(knownInappSKUs)
                    .setType(BillingClient.SkuType.INAPP)
                    .build()
            )

            Log.d("gatito0", skuDetailsResult.skuDetailsList.toString())
            val billingResult = skuDetailsResult.billingResult
            val response = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            val skuDetailsList: List<SkuDetails>? = skuDetailsResult.skuDetailsList

            // Only OK publishes details; the other listed codes only log, and unlisted codes are
            // not logged here.
            when (response) {
                BillingResponseCode.OK -> {
                    Log.i(TAG, "onSkuDetailsResponseOK: $response $debugMessage")
                    if (skuDetailsList.isNullOrEmpty()) {
                        Log.e(TAG, "onSkuDetailsResponse: No sku in Google Play Store")
                    } else {
                        for (details in skuDetailsList) {
                            val sku = details.sku
                            val detailsMutableStateFlow = skuDetailsMap[sku]
                            if (detailsMutableStateFlow != null) {
                                // tryEmit on a MutableStateFlow always succeeds and replaces the
                                // value; details equal to the current value do not notify
                                // collectors again.
                                detailsMutableStateFlow.tryEmit(details)
                            } else {
                                Log.e(TAG, "Unknown sku: $sku")
                            }
                        }
                    }
                }
                BillingResponseCode.USER_CANCELED -> {
                    Log.i(TAG, "onSkuDetailUserCanceled: $response $debugMessage")
                }
                BillingResponseCode.ERROR -> {
                    Log.e(TAG, "onSkuDetailsResponseError: $response $debugMessage")
                }
                BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    Log.i(TAG, "onSkuDetailAlreadyOwned: $response $debugMessage")
                }
                BillingResponseCode.ITEM_NOT_OWNED -> {
                    Log.i(TAG, "onSkuDetailNotOwned: $response $debugMessage")
                }
            }
            // A non-OK response restores the initial sentinel, so the next new collector requeries
            // at once instead of waiting four hours.
            skuDetailsResponseTime = when (response) {
                BillingResponseCode.OK -> {
                    SystemClock.elapsedRealtime()
                }
                else -> {
                    -SKU_DETAILS_REQUERY_TIME
                }
            }
        }
    }

    /**
     * When knownSKUs is non-null, every SKU in it that no purchase in the list mentions is set to
     * unpurchased; when it is null, unmentioned SKUs keep their state.
     */
    private fun processPurchaseList(purchases: List<Purchase>?, knownSKUs: List<String>?) {
        // Holds every known SKU seen in any purchase, whatever its state or signature result, so
        // those SKUs escape the final reset.
        val updatedSKUs = HashSet<String>()
        if (null == purchases) {
            Log.d(TAG, "Empty purchase list.")
        } else {
            for (purchase in purchases) {
                for (purchaseSKU in purchase.skus) {
                    val skuStateFlow = skuStateMap[purchaseSKU]
                    if (null == skuStateFlow) {
                        Log.e(TAG, "Unknown SKU$purchaseSKU")
                        continue
                    }
                    updatedSKUs.add(purchaseSKU)
                }

                /* Purchased items are verified, then acknowledged if needed */
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // Only PURCHASED purchases are verified and acknowledged; the raw JSON and its
                    // signature are what Security.verify checks.
                    val signedData = purchase.originalJson
                    val signature = purchase.signature
                    var isSignatureValid = false
                    if (!TextUtils.isEmpty(signedData) &&
                        !TextUtils.isEmpty("YOUR_BASE64_ENCODED_PUBLIC_KEY") &&
                        !TextUtils.isEmpty(signature)
                    ) {
                        try {
                            // An IOException leaves isSignatureValid false, so the purchase is
                            // skipped below.
                            isSignatureValid = Security.verify(Security.generatePublicKey(), signedData, signature)
                        } catch (e: IOException) {
                            Log.e("IABUtil/Security", "Error generating PublicKey from encoded key: " + e.message)
                        }
                    } else {
                        Log.w("IABUtil/Security", "Purchase verification failed: missing data.")
                    }
                    if (!isSignatureValid) {
                        Log.e(TAG, "Invalid signature")
                        // Skips the state update and acknowledgement; its SKU is already in
                        // updatedSKUs, so its previous state is kept rather than reset.
                        continue
                    }
                    // Set before acknowledging, so observers see SKU_STATE_PURCHASED at once, or
                    // the acknowledged state if Play already reports it.
                    setSkuStateFromPurchase(purchase)
                    defaultScope.launch {
                        // Emitted once before acknowledging and again after, so a collector sees
                        // an unacknowledged purchase twice and an already acknowledged one once.
                        newPurchaseFlow.tryEmit(purchase.skus)
                        if (purchase.isAcknowledged) {
                            return@launch
                        }
                        val ack = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                        val ackPurchaseResult = billingClient.acknowledgePurchase(ack.build())

                        Log.d(TAG, "Purchase Acknowledge")

                        // On failure the state stays SKU_STATE_PURCHASED.
                        if (ackPurchaseResult.responseCode != BillingResponseCode.OK) {
                            Log.e(TAG, "Error acknowledging purchase: ${purchase.skus}")
                        } else {
                            for (purchaseSku in purchase.skus) {
                                setSkuState(purchaseSku, SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
                            }
                        }
                        newPurchaseFlow.tryEmit(purchase.skus)
                    }
                } else {
                    // Pending or unspecified purchases turn ads on.
                    defaultScope.launch {
                        grantPremiumAccess(false)
                    }
                    setSkuStateFromPurchase(purchase)
                }
            }
        }
        // Example: knownSKUs [remove_ads] with an empty purchase list sets remove_ads to
        // SKU_STATE_UNPURCHASED.
        if (knownSKUs != null) {
            for (sku in knownSKUs) {
                if (!updatedSKUs.contains(sku)) {
                    setSkuState(sku, SkuState.SKU_STATE_UNPURCHASED)
                }
            }
        }
    }

    private fun setSkuState(knownSKU: String, newSkuState: SkuState) {
        val mutableStateFlow = skuStateMap[knownSKU]
        if (null == mutableStateFlow) {
            Log.e(TAG, "Unknown SKU")
        } else {
            // A StateFlow's tryEmit never fails, so the state is replaced immediately.
            mutableStateFlow.tryEmit(newSkuState)
        }
    }

    /**
     * Sets the state of every SKU in the purchase from the purchase's state.
     *
     * @param p Purchase returned from the Google Play Purchase API
     */
    private fun setSkuStateFromPurchase(p: Purchase) {
        for (purchaseSKU in p.skus) {
            val skuStateMutableStateFlow = skuStateMap[purchaseSKU]
            if (null == skuStateMutableStateFlow) {
                Log.e(TAG, "Unknown SKU")
                continue
            }
            // UNSPECIFIED maps to unpurchased and PENDING to pending; PURCHASED splits on whether
            // Play reports it acknowledged.
            when (p.purchaseState) {
                Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                    skuStateMutableStateFlow.tryEmit(SkuState.SKU_STATE_UNPURCHASED)
                }
                Purchase.PurchaseState.PENDING -> {
                    skuStateMutableStateFlow.tryEmit(SkuState.SKU_STATE_PENDING)
                }
                Purchase.PurchaseState.PURCHASED -> {
                    if (p.isAcknowledged) {
                        skuStateMutableStateFlow.tryEmit(SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
                    } else {
                        skuStateMutableStateFlow.tryEmit(SkuState.SKU_STATE_PURCHASED)
                    }
                }
                else -> {
                    Log.e(TAG, "Purchase in unknown state: " + p.purchaseState)
                }
            }
        }
    }

    /**
     * SKU_STATE_PURCHASED means verified but not yet acknowledged; the acknowledged state follows
     * a successful acknowledgement.
     */
    private enum class SkuState {
        SKU_STATE_UNPURCHASED, SKU_STATE_PENDING, SKU_STATE_PURCHASED, SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
    }

    companion object {
        private const val TAG = "BillingService"

        // 4 hours
        private const val SKU_DETAILS_REQUERY_TIME = 14400000L

        // 15 minutes
        private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 900000L

        /**
         * Shared by all instances and used only to delay reconnection, so startConnection is then
         * called on the main thread.
         */
        private val handler = Handler(Looper.getMainLooper())
    }
}
