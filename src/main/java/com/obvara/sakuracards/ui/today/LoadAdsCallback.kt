/*
 * Keeps the result of an interstitial ad load in the shared mInterstitialAd, where the card screen
 * reads it and shows the ad.
 */
package com.obvara.sakuracards.ui.today

import android.util.Log
import com.obvara.sakuracards.ui.daily.mInterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class LoadAdsCallback: InterstitialAdLoadCallback(){
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("InterstitialError", adError.message)
        // A failed load leaves no ad, so the button later skips showing one.
        mInterstitialAd = null
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.d("InterstitialError", "Ad was loaded.")
        mInterstitialAd = interstitialAd
    }
}
