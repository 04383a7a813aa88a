/*
 * Renders one card tile: the card image above its name, both one third of the screen wide. The
 * image is found by name, taken from the card's icon resource. When ads are enabled, each tile
 * starts loading an interstitial into the file-level mInterstitialAd. A click on the image shows
 * any ready ad once, clears it, and then navigates. Because every tile on screen shares that one
 * variable, whichever tile's load callback arrives last decides what it holds.
 */
package com.obvara.sakuracards.ui.cards

import android.app.Activity
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obvara.sakuracards.R
import com.obvara.sakuracards.models.Card
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Set by load callbacks, read and cleared by image clicks; null means no ad is ready to show.
 */
var mInterstitialAd: InterstitialAd? = null
/**
 * onClickNavigate receives item.Cardname, the same string resource id used for the title and
 * content description.
 */
@Composable
fun CardItem(
    item: Card,
    onClickNavigate: (Int) -> Unit,
    viewModel: CardsViewModel
) {

    val context = LocalContext.current

    // Drawable names for the card images use "card" where the icon names use "clow"
    var resourceName = context.resources.getResourceEntryName(item.Icon)
    resourceName = resourceName.replace("clow", "card")

    // The value is null until the LiveData first emits, and the check below treats null like
    // false.
    val showAds = viewModel._showAds.observeAsState()

    // Keyed on Unit, this runs once when the tile enters composition and reads showAds only then,
    // so a later change does not start a load.
    LaunchedEffect(Unit) {
        if (showAds.value == true) {
            val adRequest = AdRequest.Builder().build()

            // A success stores the ad and a failure stores null, both in the shared slot, so the
            // last callback to arrive wins.
            InterstitialAd.load(
                context,
                context.getString(R.string.interstitial_ad_unit_id),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        Log.d("InterstitialError", error.message)
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        Log.d("InterstitialError", "Ad was loaded.")
                        mInterstitialAd = ad
                    }
                },
            )
        }
    }

    // Width uses integer division of screenWidthDp, e.g. 411 dp gives 137 dp, and the image and
    // title repeat the same width.
    Column(
        modifier = Modifier
            .width((LocalConfiguration.current.screenWidthDp / 3).dp)
            .padding(6.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colors.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Resolves the rewritten name at runtime, so a drawable with exactly that name must exist
        // in this package.
        val id = context.resources.getIdentifier(resourceName, "drawable", context.packageName)

        Image(
            painter = painterResource(id),
            contentDescription = stringResource(item.Cardname),
            modifier = Modifier
                .clickable {
                    // Clearing after show means each loaded ad appears once, and later clicks go
                    // straight to navigation.
                    if (mInterstitialAd != null) {
                        mInterstitialAd?.show(context as Activity)
                        mInterstitialAd = null
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.")
                    }
                    // Navigation runs whether or not an ad was shown.
                    onClickNavigate(item.Cardname)
                }
                .height(254.dp)
                .width((LocalConfiguration.current.screenWidthDp / 3).dp),
            alignment = Alignment.Center
        )

        Text(
            text = stringResource(item.Cardname),
            modifier = Modifier
                .width((LocalConfiguration.current.screenWidthDp / 3).dp)
                .padding(top = 5.dp, bottom = 6.dp),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
