/*
 * Shows the user's saved favorites as a list, filterable by reading type. On first entry it can
 * load an interstitial ad and logs an analytics screen event. Three type buttons set a local
 * filter string that narrows the LiveData list from the model. Swiping a row from end to start
 * deletes it through the model, and tapping a row navigates with its id. A rotating floating
 * button slides three navigation buttons up and down; each of those navigates, then shows and
 * clears the interstitial held in the top-level mInterstitialAd from the daily package.
 */
package com.obvara.sakuracards.ui.favorite

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Timelapse
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.obvara.sakuracards.R
import com.obvara.sakuracards.ui.daily.mInterstitialAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * The opt-in is needed because SwipeToDismiss, rememberDismissState and DismissValue belong to the
 * experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FavoriteView(
    model: FavoriteViewModel = hiltViewModel(),
    onClickNavigateSolar: () -> Unit,
    onClickNavigateFast: () -> Unit,
    onClickNavigateLunar: () -> Unit,
    onClickNavigate: (Int) -> Unit
) {
    // observeAsState starts from the LiveData's current value, or null if it has none, and updates
    // on each later emission; the effect below reads this value only once.
    val adShow by model.showAds.observeAsState()
    val firebaseAnalytics = Firebase.analytics
    val localContext = LocalContext.current
    // Null until the LiveData has a value; showList below turns null into an empty list, so the
    // LazyColumn never receives null.
    val localList by model.allFavorites.observeAsState()
    // An empty string means no filter; any other value must exactly equal a favorite's type to
    // keep it. Only the three type buttons change it, and because it lives in remember, it starts
    // empty again each time the screen enters composition.
    var filterString by remember { mutableStateOf("")}
    // Keyed on Unit, so it runs once each time the screen enters composition and is not restarted
    // by recomposition. If adShow is not yet true at that moment, no ad is requested on this
    // visit.
    LaunchedEffect(Unit) {
        if(adShow == true){
            val adRequest = AdRequest.Builder().build()

            // Loading is asynchronous; the callbacks store the result in the shared
            // mInterstitialAd, which the navigation buttons check on click. A failure sets it to
            // null, so those clicks just log instead of showing an ad.
            InterstitialAd.load(
                localContext,
                localContext.getString(R.string.interstitial_ad_unit_id),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d("InterstitialError", adError.message)
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d("InterstitialError", "Ad was loaded.")
                        mInterstitialAd = interstitialAd
                    }
                }
            )
        }
        // Logged on every entry to the screen, whether or not ads are enabled.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME,"A1Favorite")
        firebaseAnalytics.logEvent("A1Favorite", bundle)
    }

    // One interaction source is shared by every row's clickable; with indication set to null,
    // tapping a row draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // false means collapsed. Toggling it drives the angle and all three offsets, which share the
    // same 400 ms linear tween, so they start and finish together.
    var isRotated by remember { mutableStateOf(false) }
    // The toggle button turns half a turn when expanding and back when collapsing; for example,
    // 200 ms after a tap that expands the buttons, it stands at 90 degrees.
    val angle: Float by animateFloatAsState(
        targetValue = if (isRotated) 180f else 0f,
        animationSpec = tween(
            durationMillis = 400,
            easing = LinearEasing
        )
    )
    // IntOffset is in pixels, so when expanded the solar button rises 400 px. Fast (-280) and
    // lunar (-160) stack below it, 120 px apart. When collapsed, all three return to zero.
    val solarOffset by animateIntOffsetAsState(
        targetValue = if (isRotated) {
            IntOffset(0, -400)
        } else {
            IntOffset(0, 0)
        }, animationSpec = tween(
            durationMillis = 400,
            delayMillis = 0,
            easing = LinearEasing
        )
    )

    // Fast button target: the middle of the three expanded positions.
    val fastOffset by animateIntOffsetAsState(
        targetValue = if (isRotated) {
            IntOffset(0, -280)
        } else {
            IntOffset(0, 0)
        }, animationSpec = tween(
            durationMillis = 400,
            delayMillis = 0,
            easing = LinearEasing
        )
    )

    // Lunar button target: the lowest expanded position, 160 px up.
    val lunarOffset by animateIntOffsetAsState(
        targetValue = if (isRotated) {
            IntOffset(0, -160)
        } else {
            IntOffset(0, 0)
        }, animationSpec = tween(
            durationMillis = 400,
            delayMillis = 0,
            easing = LinearEasing
        )
    )

    // Worked case: with filterString "LunarReading" and a list holding one SolarReading item and
    // two LunarReading items, showList has the two lunar items. With filterString empty, it is the
    // whole list.
    val showList = if(filterString == "")
                        localList?: emptyList()
                   else
                        localList?.filter {
                        it.type == filterString
                    }?: emptyList()

    // The FAB slot holds four buttons: three navigation buttons moved by their animated offsets,
    // and a final toggle button that expands or collapses them.
    Scaffold(
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    onClickNavigateSolar()
                    if(mInterstitialAd !=null)
                        (localContext as Activity).let {
                            // The callback navigates first, then shows the loaded ad over the
                            // current Activity. This assumes the composition's context is an
                            // Activity, since the cast fails otherwise. Nulling the reference
                            // means each loaded ad is shown at most once, and nothing here reloads
                            // it.
                            mInterstitialAd?.show(it)
                            mInterstitialAd = null
                        }
                    else{
                        Log.d("TAG", "The interstitial wasn't loaded yet.")
                    }
                },
                modifier = Modifier
                    .offset {
                        // x is fixed at 4 px and only y follows the animation, so the button moves
                        // vertically.
                        IntOffset(
                            4,
                            solarOffset.y
                        )
                    }
                    .padding(
                        start = 4.dp
                    )
                    .defaultMinSize(40.dp, 40.dp),
                backgroundColor = MaterialTheme.colors.primary,
                elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_solar),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(Color.White),
                    modifier = Modifier
                        .width(28.dp)
                        .padding(2.dp),
                )
            }

            FloatingActionButton(
                onClick = {
                    onClickNavigateFast()
                    if(mInterstitialAd !=null)
                        (localContext as Activity).let {
                            // Same show-once-then-clear handling as the solar button, after
                            // navigating to the fast screen.
                            mInterstitialAd?.show(it)
                            mInterstitialAd = null
                        }
                    else{
                        Log.d("TAG", "The interstitial wasn't loaded yet.")
                    }
                },
                modifier = Modifier
                    .offset {
                        // Only the vertical position animates, to -280 px when expanded.
                        IntOffset(
                            4,
                            fastOffset.y
                        )
                    }
                    .padding(
                        start = 4.dp
                    )
                    .defaultMinSize(40.dp, 40.dp),
                backgroundColor = MaterialTheme.colors.primary,
                elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.AccessTime,
                    contentDescription = "",
                    modifier = Modifier
                        .width(26.dp),
                    tint = Color.White
                )
            }

            FloatingActionButton(
                onClick = {
                    onClickNavigateLunar()
                    if(mInterstitialAd !=null)
                        (localContext as Activity).let {
                            // Same show-once-then-clear handling as the other two, after
                            // navigating to the lunar screen.
                            mInterstitialAd?.show(it)
                            mInterstitialAd = null
                        }
                    else{
                        Log.d("TAG", "The interstitial wasn't loaded yet.")
                    }
                },
                modifier = Modifier
                    .offset {
                        // Only the vertical position animates, to -160 px when expanded.
                        IntOffset(
                            4,
                            lunarOffset.y
                        )
                    }
                    .padding(
                        start = 4.dp
                    )
                    .defaultMinSize(40.dp, 40.dp),
                backgroundColor = MaterialTheme.colors.primary,
                elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_lunar),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(Color.White),
                    modifier = Modifier
                        .width(24.dp),
                )
            }

            FloatingActionButton(
                onClick = {
                    isRotated = !isRotated
                },
                modifier = Modifier.rotate(angle),
                backgroundColor = MaterialTheme.colors.primary,
                elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp)
            ) {
                // This icon sits on the toggle button, so it turns with that button's rotate
                // modifier.
                Icon(
                    imageVector = Icons.Filled.Timelapse,
                    contentDescription = "",
                    modifier = Modifier
                        .width(26.dp),
                    tint = Color.White
                )
            }
        }
    ) {
        // The heading, type buttons and list stack from the top; the list takes whatever height
        // remains.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.chooseType),
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Row (
                modifier = Modifier
                    .padding(top=10.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                // The filter follows the flag as it stands right after setChipStatus(1). True
                // gives the SolarReading filter; false clears the filter. So the model must update
                // isSolarSelected synchronously inside that call, or the filter will lag one tap
                // behind.
                Button(
                    onClick = {
                        model.setChipStatus(1)
                        if(model.isSolarSelected.value){
                            filterString="SolarReading"
                        }else{
                            filterString=""
                        }
                    },
                    modifier = Modifier
                        .size(90.dp, 32.dp)
                        .padding(start = 10.dp),
                    elevation =  ButtonDefaults.elevation(defaultElevation =  0.dp),

                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.primary,
                    )
                ) {Text(stringResource(R.string.chip_1))}

                // Same pattern with chip 2: isFastSelected being true selects FastReading, and
                // being false clears the filter.
                Button(
                    onClick = {
                        model.setChipStatus(2)
                        if(model.isFastSelected.value){
                            filterString="FastReading"
                        }else{
                            filterString=""
                        }
                    },
                    modifier = Modifier
                        .size(90.dp, 32.dp)
                        .padding(start = 10.dp),
                    elevation =  ButtonDefaults.elevation(defaultElevation =  0.dp),

                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.primary,
                    )
                ) {Text(stringResource(R.string.chip_2))}

                // Same pattern with chip 3 and isLunarSelected, for LunarReading.
                Button(
                    onClick = {
                        model.setChipStatus(3)
                        if(model.isLunarSelected.value){
                            filterString="LunarReading"
                        }else{
                            filterString=""
                        }
                    },
                    modifier = Modifier
                        .size(90.dp, 32.dp)
                        .padding(start = 10.dp),
                    elevation =  ButtonDefaults.elevation(defaultElevation =  0.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.primary,
                    )
                ) {Text(stringResource(R.string.chip_3))}
            }


            // weight(1f) gives the list the Column height left under the heading and buttons, so
            // it scrolls within that space.
            LazyColumn(
                modifier = Modifier.weight(1f)
            ) {
                // Keys must be unique within the list, so the favorites shown must have distinct
                // hash codes. A key tied to the item keeps each row's dismiss state with its
                // favorite when the list changes.
                itemsIndexed(
                    items = showList,
                    key = { _, item -> item.hashCode() }) { index, favorite ->
                    val dismissState = rememberDismissState(
                        confirmStateChange = {
                            when (it) {
                                // confirmStateChange returns true for every value, so any dismiss
                                // is accepted. Only DismissedToStart deletes, and since directions
                                // allows only EndToStart, DismissedToEnd cannot come from a swipe.
                                // The list changes only when allFavorites emits again.
                                DismissValue.DismissedToEnd -> {}
                                DismissValue.DismissedToStart ->
                                    model.deleteFavorite(favorite.favoriteId)
                                else -> {}
                            }
                            true
                        }
                    )

                    SwipeToDismiss(
                        state = dismissState,
                        directions = setOf(DismissDirection.EndToStart),
                        background = {
                            val color = when (dismissState.dismissDirection) {
                                // dismissDirection is null when the row is at rest, so the
                                // background stays transparent until a swipe starts.
                                null -> Color.Transparent
                                DismissDirection.StartToEnd -> Color.Transparent
                                // Red appears only while the row is being dragged from end to
                                // start, the one direction enabled above.
                                DismissDirection.EndToStart -> Color(255, 60, 47)
                            }
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(color)
                                    .padding(12.dp)
                            ) {
                                // Aligned to the end edge, the side uncovered when the row slides
                                // toward the start.
                                Text(text = stringResource(R.string.deleted),
                                    modifier = Modifier
                                        .padding(end = 4.dp)
                                        .align(Alignment.CenterEnd),
                                    color = Color.White
                                )
                            }
                        },
                        dismissContent = {
                            Row (modifier = Modifier
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null) {
                                    // favoriteId must be non-null here; a null id throws
                                    // NullPointerException on tap instead of navigating.
                                    onClickNavigate(favorite.favoriteId!!)
                                },
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top){
                                FavoriteRow(favorite)
                            }
                        }
                    )
                }
            }
        }
    }
}
