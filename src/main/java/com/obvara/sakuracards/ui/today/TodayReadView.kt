/*
 * Shows three face-down cards whose icons, tilt and flip targets come from TodayViewModel. Tapping
 * a card flips it and passes its index to viewModel.showButton, and the chosen card's name appears
 * below the cards. On first composition the screen may start an interstitial load, whose callback
 * stores the ad in the shared mInterstitialAd. Once viewModel.readyToRead is true, the bottom
 * button navigates, then shows and clears that ad if it has arrived. Each card pairs a remembered
 * flipped flag with two animated angles, so a flip runs as a 1.1 second linear animation.
 */
package com.obvara.sakuracards.ui.today

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obvara.sakuracards.R
import com.obvara.sakuracards.ui.daily.mInterstitialAd
import com.obvara.sakuracards.utils.theme.ButtonBackgroundGray
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Recomposes when the view model values read here change; the flipped flags live in remember, so
 * they reset when this composable leaves the composition.
 */
@Composable
fun TodayReadView(onClickNavigate: () -> Unit, viewModel: TodayViewModel){

    //Used to get the window size
    val configuration = LocalConfiguration.current
    // The context is used both to load the ad and, cast to Activity, to show it.
    val context = LocalContext.current
    val analytics = Firebase.analytics
    // Observed as state, so the value is null until the LiveData holds one.
    val showAds = viewModel.showAds.observeAsState()

    //Adds
    LaunchedEffect(Unit){
        // Keyed on Unit, the effect runs once per entry into composition, so showAds is read only
        // at that moment; null counts as false and skips the load.
        if (showAds.value == true) {
        val adRequest = AdRequest.Builder().build()
        // The load is asynchronous: LoadAdsCallback fills mInterstitialAd later, possibly after
        // the button has already been pressed.
        InterstitialAd.load(
            context,context.getString(R.string.interstitial_ad_unit_id),
            adRequest,
            LoadAdsCallback()
        )}

        // The analytics event is logged each time the effect runs, whether or not ads are on.
        val bundleAnalytics:Bundle = Bundle()
        bundleAnalytics.putString(FirebaseAnalytics.Param.SCREEN_NAME, "A1TodayRead")
        analytics.logEvent("A1TodayRead", bundleAnalytics)
    }

    //Flip 1
    var flipped1 by remember { mutableStateOf(false) }
    // Stays at 0 until flipped, then moves to the card's rotation; with a rotation of 0 it never
    // moves, so only card1AngleY animates.
    val card1AngleX by animateFloatAsState(
        targetValue = if (flipped1) viewModel.card1Rotation.value else 0f,
        animationSpec = tween(1100, 0, easing = LinearEasing)
    )
    // Starts at 180 so an unflipped card shows its back. With a rotation of 0, only this angle
    // moves, from 180 to 0, flipping the card about the vertical axis. With 180, this stays at 180
    // while card1AngleX goes from 0 to 180, which together leave the face upside down.
    val card1AngleY by animateFloatAsState(
        targetValue = if (flipped1) viewModel.card1Rotation.value else 180f,
        animationSpec = tween(1100, 0, easing = LinearEasing)
    )

    //Flip 2
    var flipped2 by remember { mutableStateOf(false) }
    // Same scheme as card 1, driven by flipped2 and card2Rotation.
    val card2AngleX by animateFloatAsState(
        targetValue = if (flipped2) viewModel.card2Rotation.value else 0f,
        animationSpec = tween(1100, 0, easing = LinearEasing)
    )
    val card2AngleY by animateFloatAsState(
        targetValue = if (flipped2) viewModel.card2Rotation.value else 180f,
        animationSpec = tween(1100, 0, easing = LinearEasing)
    )

    //Flip 3
    var flipped3 by remember { mutableStateOf(false) }
    // Same scheme as card 1, driven by flipped3 and card3Rotation.
    val card3AngleX by animateFloatAsState(
        targetValue = if (flipped3) viewModel.card3Rotation.value else 0f,
        animationSpec = tween(1100, 0, easing = LinearEasing)
    )
    val card3AngleY by animateFloatAsState(
        targetValue = if (flipped3) viewModel.card3Rotation.value else 180f,
        animationSpec = tween(1100, 0, easing = LinearEasing)
    )

    //Colors
    val primary = MaterialTheme.colors.primary

    //Sizes
    val cardWidth = (configuration.screenWidthDp / 3f).dp

    // The weighted spacers in this Column take whatever height is left after the header and the
    // button bar.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the bottom corners are rounded, to 50 dp; the infinite y end offset makes the
        // gradient run top to bottom over the box's full height, from primary to secondary.
        Box(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        bottomStart = 50.dp,
                        bottomEnd = 50.dp,
                        topStart = 0.dp,
                        topEnd = 0.dp
                    )
                )
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(primary, MaterialTheme.colors.secondary),
                        start = Offset(0f, 0f),
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    )
                ), contentAlignment = Alignment.TopStart
        ) {
            // Each card is a third of the screen width, so the three fill the row: a 360 dp screen
            // gives 120 dp cards.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 60.dp, bottom = 60.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                    //Card 1
                    Image(
                        painter = painterResource(id = viewModel.card1Icon.value),
                        contentDescription = "",
                        modifier = Modifier
                            .width(cardWidth)
                            .height(260.dp)
                            .clickable {
                                // clickable comes before rotate and graphicsLayer, so the tap area
                                // is the untransformed box; a repeat tap leaves flipped1 true but
                                // calls showButton(1) again.
                                flipped1 = true
                                viewModel.showButton(1)
                            }
                            .rotate(if (!flipped1) viewModel.card1Rotation.value else 0f)
                            .graphicsLayer {
                                // While unflipped, the card's rotation is applied as the flat
                                // rotate above; once flipped, that drops to 0 and these two 3D
                                // angles carry the turn instead.
                                rotationY = card1AngleY
                                rotationX = card1AngleX
                                // cameraDistance is in pixels, so scaling by density keeps the
                                // same perspective on every screen; at density 3 it is 36.
                                cameraDistance = 12f * density
                        },
                        alignment = Alignment.Center
                    )

                    //Card 2
                    Image(
                        painter = painterResource(id = viewModel.card2Icon.value),
                        contentDescription = "",
                        modifier = Modifier
                            .width(cardWidth)
                            .height(260.dp)
                            .clickable {
                                // Same tap handling as card 1, with index 2.
                                flipped2 = true
                                viewModel.showButton(2)
                            }
                            .rotate(if (!flipped2) viewModel.card2Rotation.value else 0f)
                            .graphicsLayer {
                                rotationY = card2AngleY
                                rotationX = card2AngleX
                                cameraDistance = 12f * density
                        },
                        alignment = Alignment.Center
                    )

                    //Card 3
                    Image(
                        painter = painterResource(id = viewModel.card3Icon.value),
                        contentDescription = "",
                        modifier = Modifier
                            .width(cardWidth)
                            .height(260.dp)
                            .clickable {
                                // Same tap handling, with index 3.
                                flipped3 = true
                                viewModel.showButton(3)
                            }
                            .rotate(if (!flipped3) viewModel.card3Rotation.value else 0f)
                            .graphicsLayer {
                                rotationY = card3AngleY
                                rotationX = card3AngleX
                                cameraDistance = 12f * density
                        },
                        alignment = Alignment.Center
                    )


            }
        }


        //Reduced space
        Spacer(modifier = Modifier.weight(2f))

        //Result text
        val cardNameString = if (viewModel.cardName.value == 0) "" else stringResource(viewModel.cardName.value).uppercase()
        // A cardName of 0 means no name yet and gives an empty string, because stringResource
        // needs a real resource id. The two equal spacer weights split the leftover height, so
        // this text sits midway between header and button bar.
        Text(
            text = cardNameString,
            modifier = Modifier.fillMaxWidth(),
            color = primary,
            fontSize = 25.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        //Reduced space
        Spacer(modifier = Modifier.weight(2f))

        //Bottom button
        Row(
            modifier = Modifier
                .height(90.dp)
                .fillMaxWidth()
                .background(ButtonBackgroundGray),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Taps do nothing until readyToRead is true.
            Button(
                onClick = {
                    if (viewModel.readyToRead.value) {
                        // Navigation is requested first; the ad is then shown from the same click.
                        onClickNavigate()
                        //Show the interstitial if it has been loaded
                        val interstitialAd = mInterstitialAd
                        // Copying the shared var into a local val lets the null check smart-cast
                        // it, since a mutable top-level var could change between check and use.
                        if (interstitialAd != null) {
                            // Requires LocalContext to be an Activity; any other context makes the
                            // cast throw.
                            interstitialAd.show(context as Activity)
                            // Cleared after showing so the same ad is not shown twice; another
                            // loads only when the effect above runs again with showAds true.
                            mInterstitialAd = null
                        } else {
                            // Navigation has already happened, so the press simply goes on without
                            // an ad.
                            Log.d("TAG", "The interstitial wasn't loaded yet.")
                        }
                    }
                },
                modifier = Modifier.size(240.dp, 48.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = primary),
                content = todayReadButtonContent
            )
        }
    }

}
