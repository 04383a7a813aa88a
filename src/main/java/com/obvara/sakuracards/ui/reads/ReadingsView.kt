/*
 * Shows a reading-choice screen with three buttons over a full-screen card image. Each button
 * calls its navigation callback and then shows an interstitial ad if one is ready. On first
 * composition a single effect may load an interstitial, depending on the view model's showAds
 * value, and logs a screen event to Firebase Analytics. The loaded ad is held in the shared
 * top-level mInterstitialAd from the daily screen package. The load callback writes it, and
 * showInterstitialAd reads and clears it, so each loaded ad is shown at most once.
 */
package com.obvara.sakuracards.ui.reads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.obvara.sakuracards.R
import com.obvara.sakuracards.ui.daily.mInterstitialAd
import com.obvara.sakuracards.ui.theme.MiTextoBoton
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

@Composable
fun ReadingsView(
    onClickNavigateSolar: () -> Unit,
    onClickNavigateFast: () -> Unit,
    onClickNavigateLunar: () -> Unit
) {
    val readingsViewModel: ReadingsViewModel = hiltViewModel()
    val context = LocalContext.current
    var mFirebaseAnalytics: FirebaseAnalytics = Firebase.analytics
    // Null until the LiveData holds a value; only an explicit true enables the ad load below.
    val showAds by readingsViewModel.showAds.observeAsState()
    // Keyed on Unit, so the block runs once each time the screen enters composition, not on
    // recomposition. showAds is read at that moment, and a value that arrives later does not start
    // a load.
    LaunchedEffect(key1 = Unit) {
        if (showAds == true){
            val adRequest = AdRequest.Builder().build()
            val idIntersticial = context.getString(R.string.interstitial_ad_unit_id)
            // The load is asynchronous and its callback runs after this block ends. A button
            // tapped before the load completes finds no ad, and showInterstitialAd only logs.
            InterstitialAd.load(context,idIntersticial, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("InterstitialError", adError.message)
                    // A failed load clears any earlier ad, so showInterstitialAd then only logs.
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d("InterstitialError", "Ad was loaded.")
                    // Stores the ad in the shared field, where the next button press picks it up.
                    mInterstitialAd = interstitialAd
                }
            })

        }

        // The same string serves as both the event name and the SCREEN_NAME parameter.
        val pantalla= "A1ReadingsView"
        val data = Bundle()
        data.putString(
            FirebaseAnalytics.Param.SCREEN_NAME, pantalla)

        mFirebaseAnalytics.logEvent(pantalla, data)
    }
    Box(
        contentAlignment = Alignment.TopStart
    ){
        // Drawn first inside the Box, so it sits behind the Column of buttons and fills the whole
        // area.
        Image(
            painter = painterResource(id = R.drawable.card),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        )
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Four spacers with equal weight 2f split the free height equally. This leaves a quarter
        // of it above the first button, a quarter between each pair and a quarter below the last.
        Spacer(modifier = Modifier.weight(2f))
        Button(
            onClick = {
                run {
                    onClickNavigateSolar();
                    // Navigation is requested first and the ad is shown second. The context passed
                    // here comes from LocalContext and must be an Activity for the cast in
                    // showInterstitialAd.
                    showInterstitialAd(context)
                }
            },
            modifier = Modifier
                .size(width = 150.dp, height = 35.dp),
            content = {Text( text = stringResource(id = R.string.solar_pregunta), color = Color.White, style= MiTextoBoton,)},
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.primary
            ),
        )
        Spacer(modifier = Modifier.weight(2f))
        Button(
            onClick = {
                run {
                    onClickNavigateFast();
                    showInterstitialAd(context)
                }
                                      },
            modifier = Modifier
                .size(width = 150.dp, height = 35.dp),
            content = {Text( text = stringResource(id = R.string.rapida_pregunta), color = Color.White, style= MiTextoBoton,)},
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.primary
            ),
        )
        Spacer(modifier = Modifier.weight(2f))
        Button(
            onClick = {
                run {
                    onClickNavigateLunar();
                    showInterstitialAd(context)
                }
                                      },
            modifier = Modifier
                .size(width = 150.dp, height = 35.dp),
            content = {Text( text = stringResource(id = R.string.lunar_pregunta), color = Color.White, style= MiTextoBoton,)},
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.primary
            ),
        )
        Spacer(modifier = Modifier.weight(2f))
    }
}
}

// Shows the interstitial loaded earlier, if any; the context must be an Activity.
private fun showInterstitialAd(context: Context) {
    if (mInterstitialAd != null) {
        // The cast throws ClassCastException if the context is not an Activity.
        mInterstitialAd?.show(context as Activity)
        // Cleared right after show, so the same ad object is never shown twice. A fresh ad needs
        // another load from a later effect.
        mInterstitialAd = null
    } else {
        Log.d("TAG", "The interstitial wasn't loaded yet.")
    }
}
