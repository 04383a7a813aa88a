/*
 * Renders a daily card draw screen in Compose: a card image in a gradient header, the card's name,
 * a message, and a button that draws a new card. The button writes a random card and orientation
 * into the view model's state, which recomposes the image, title and message, and flips the image
 * with animated 3D rotations. A one-shot effect may preload an interstitial ad into the file-level
 * mInterstitialAd, and the button shows it and clears it. The effect also logs a screen event to
 * Firebase Analytics.
 */
package com.obvara.sakuracards.ui.daily

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.obvara.sakuracards.R
import com.obvara.sakuracards.utils.theme.ButtonBackgroundGray
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * When modifier is null, a fresh Modifier with the same fill and background is used. actionOpacity
 * is owned by the caller, and this screen only raises it to 1f after a draw.
 */
@Composable
fun DailyView(
    modifier: Modifier? = null,
    actionOpacity: MutableState<Float>,
    viewModel: DailyViewModel = hiltViewModel(),
    onClickNavigate: (position: Int) -> Unit
) {
    // observeAsState starts from the LiveData's current value, so the check in the effect below
    // sees whatever showAds holds when the effect first runs.
    val showAds = viewModel._showAds.observeAsState()
    val firebaseAnalytics = Firebase.analytics
    val context = LocalContext.current
    val cardOfTheDay = viewModel._cardOfTheDay.observeAsState()
    // Stays false until the first button press, so tapping the card back before any draw does not
    // navigate.
    val isClickable = remember { mutableStateOf(false) }
    // Toggled on every press. imageRotationY follows it, so the Y flip alternates direction
    // instead of restarting from 0.
    val isAnimated = remember { mutableStateOf(false) }
    // The turn around X follows the drawn orientation, so a reversed card ends upside down on
    // every press.
    val imageRotationX = animateFloatAsState(
        targetValue = if (viewModel.isRotated.value) 180f else 0f,
        animationSpec = tween(
            durationMillis = 1100, // Duración de la animación en milisegundos
            easing = LinearEasing
        )
    )

    // Applied in graphicsLayer only while isFlipped is true.
    val imageRotationY = animateFloatAsState(
        targetValue = if (isAnimated.value) 180f else 0f,
        animationSpec = tween(
            durationMillis = 1100, // Duración de la animación en milisegundos
            easing = LinearEasing
        )
    )

    // Keyed on Unit, so this runs once per entry into composition. A later change of showAds does
    // not start a new ad load.
    LaunchedEffect(Unit) {
        if (showAds.value == true) {
            var adRequest = AdRequest.Builder().build()

            // Loading is asynchronous. The callback stores the ad, or null on failure, in the
            // shared field that the button reads.
            InterstitialAd.load(context,context.getString(R.string.insterstitial_daily), adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("InterstitialError", adError.message)
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d("InterstitialError", "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                }
            })
        }

        // Logged on each entry into composition, whether or not ads are enabled.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "A1Daily")
        firebaseAnalytics.logEvent("A1Daily", bundle)
    }

    Column(
        modifier = modifier
            ?.fillMaxHeight()
            ?.fillMaxWidth()
            ?.background(MaterialTheme.colors.surface)
            ?: Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bottom corners are rounded. The gradient end has an infinite y, so the
        // primary-to-secondary blend runs down the Box's full height.
        Box (
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = 50.dp, bottomEnd = 50.dp))
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(MaterialTheme.colors.primary, MaterialTheme.colors.secondary),
                        start = Offset(0f, 0f),
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
           // Falls back to R.drawable.card, the card back, before anything is drawn.
           Image(
               painter = painterResource(cardOfTheDay.value?.first?.Icon ?: R.drawable.card),
               contentDescription = "",
               modifier = Modifier
                   .clickable {
                       if (isClickable.value) {
                           // Passes the card's Cardname as the navigation position, or 0 when no
                           // card is set.
                           onClickNavigate(cardOfTheDay.value?.first?.Cardname ?: 0)
                       }
                   }
                   .fillMaxWidth()
                   .size(
                       width = if (cardOfTheDay.value?.first?.Icon == R.drawable.card) {
                           // 180 dp when the default card resource is shown, either as the
                           // fallback or as the drawn card's Icon. Otherwise 130 dp.
                           180.dp
                       } else 130.dp,
                       height = 300.dp
                       )
                   .padding(top = 10.dp, bottom = 10.dp)
                   .graphicsLayer {
                       // Each rotation is applied only while its flag is set. With isRotated
                       // false, rotationX stays at its default even if the animated value is still
                       // moving back to 0.
                       if (viewModel.isFlipped.value) {
                           rotationY = imageRotationY.value
                       }
                       if (viewModel.isRotated.value) {
                           rotationX = imageRotationX.value
                       }
                       // Scaling the camera distance by density keeps the perspective of the 3D
                       // turn similar across screen densities.
                       cameraDistance = density * 12f
                   }
               ,
               alignment = Alignment.Center
            )
        }

        // Reads the card from the view model directly rather than through the observed state. It
        // falls back to R.string.CardName_Arrow, and its visibility depends on actionOpacity.
        Text(
            text = stringResource(viewModel._cardOfTheDay.value?.first?.Cardname ?: R.string.CardName_Arrow).uppercase(),
            color = MaterialTheme.colors.primary,
            fontWeight = FontWeight.Bold,
            fontSize = 25.sp,
            modifier = Modifier
                .fillMaxWidth()
                .alpha(actionOpacity.value)
                .padding(top = 20.dp),
            textAlign = TextAlign.Center
        )

        // Together with the spacer below, this equal weight centers the message vertically between
        // the title and the button row.
        Spacer(modifier = Modifier.weight(2f))

        // Shows the Message or Warning resource chosen by the last press, or
        // R.string.MessageCardDay before any draw.
        Text(
            color = MaterialTheme.colors.onPrimary,
            text = stringResource(viewModel._message.observeAsState().value ?: R.string.MessageCardDay),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.weight(2f))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .background(ButtonBackgroundGray),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each press toggles isAnimated, so the flip around Y runs 0→180 on odd presses and
            // 180→0 on even presses, each taking 1100 ms.
            Button(
                onClick = {
                    isClickable.value = true

                    // Pick a random orientation and a random card for the day
                    val rotation = listOf(0f, 180f).random()
                    viewModel.isRotated.value = rotation != 0f
                    viewModel.isFlipped.value = rotation == 0f || rotation == 180f
                    viewModel._cardOfTheDay.value = Pair(viewModel.cardList.random(), rotation)
                    if (rotation == 0f) {
                        // Upright draw. For example, rotation 0f gives isRotated false, so the
                        // message is the card's Message text.
                        viewModel._message.value = viewModel._cardOfTheDay.value?.first?.Message ?: R.string.MessageCardDay
                    } else {
                        // Reversed draw. For example, rotation 180f gives isRotated true,
                        // imageRotationX moves to 180 over 1100 ms, and the card's Warning text is
                        // shown.
                        viewModel._message.value = viewModel._cardOfTheDay.value?.first?.Warning ?: R.string.MessageCardDay
                    }

                    actionOpacity.value = 1f

                    val interstitialAd = mInterstitialAd
                    if (interstitialAd != null) {
                        // Shows the ad over the hosting Activity. The field is cleared right
                        // after, so each loaded ad is shown at most once, and later presses only
                        // log until another load succeeds.
                        interstitialAd.show(context as Activity)
                        mInterstitialAd = null
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.")
                    }

                    isAnimated.value = !isAnimated.value
                },
                modifier = Modifier.size(width = 240.dp, height = 48.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary)
            ) {
                // The button label comes from a string resource.
                Text(text = stringResource(R.string.ButtonCardDay))
            }
        }
    }
}

/**
 * A top-level field, so it is shared by every DailyView. The load callback writes it, and the
 * button press reads and clears it.
 */
var mInterstitialAd: InterstitialAd? = null
