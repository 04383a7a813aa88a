/*
 * Shows a five-card spread that turns over on the first button press and sends the reading to
 * navigation on the second. The button's click handler drives everything: it sets the local
 * cardsFlipped flag and asks ReadingsViewModel for opacities and a five-card list. The observed
 * listOfCards then supplies each card's icon and final angle. Ten animateFloatAsState values, a
 * front and a back angle for each card, stagger the turns by delay, and each Image reads one pair
 * inside graphicsLayer. The second press builds a model, encodes it and passes the string to
 * onClickNavigate.
 */
package com.obvara.sakuracards.ui.reads.solar

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.obvara.sakuracards.R
import com.obvara.sakuracards.ui.reads.ReadingsViewModel
import com.obvara.sakuracards.utils.theme.ButtonBackgroundGray

/**
 * Hilt supplies the view model by default, so callers normally pass only the navigation callback,
 * which receives the string returned by encodeJsonModel.
 */
@Composable
fun SolarView(
    viewModel : ReadingsViewModel = hiltViewModel(),
    onClickNavigate: (String) -> Unit
) {
    // Chooses the button's action. True means the next press turns the cards; false means it
    // builds and sends the reading. The handler toggles this after either branch, so presses
    // alternate. It is held with remember, so it survives recomposition but resets if the
    // composable leaves composition.
    val firstClick = remember { mutableStateOf(true) }
    // Only ever set to true here. It switches all ten animation targets from their resting values
    // to the card angles.
    val cardsFlipped = remember { mutableStateOf(false) }

    // Null until the LiveData emits. While it is null, every read below falls back to
    // R.drawable.card for the icon and 0f for the angle.
    val listOfCards = viewModel.listOfCards.observeAsState()


    // Each card has a front value, used as rotationX, that rests at 0. It also has a back value,
    // used as rotationY, that rests at 180 so the image starts turned away. Once flipped, both
    // move to the entry's second value, or to 0f when it is missing. For an entry whose second is
    // 0f, rotationY runs from 180 to 0 over 900 ms on a linear curve while rotationX stays at 0.
    val card0front by animateFloatAsState(
        targetValue = if (cardsFlipped.value) listOfCards.value?.get(0)?.second ?: 0f else 0f,
        tween(
            durationMillis = 900,
            easing = LinearEasing,
            delayMillis = 0,
        )
    )

    val card0back by animateFloatAsState(
        targetValue = if (cardsFlipped.value) listOfCards.value?.get(0)?.second ?: 0f else 180f,
        tween(
            durationMillis = 900,
            easing = LinearEasing,
            delayMillis = 0,
        )
    )

    // Delays grow with each card: 0, 900, 1800, 2700 and 3700 ms. With 900 ms durations, each turn
    // starts about when the previous one ends, and the last finishes at 4600 ms.
    val card1front by animateFloatAsState(
        targetValue = if (cardsFlipped.value) listOfCards.value?.get(1)?.second ?: 0f else 0f,
        tween(
            durationMillis = 900,
            easing = LinearEasing,
            delayMillis = 900,
        )
    )

    val card1back by animateFloatAsState(
        targetValue = if (cardsFlipped.value) listOfCards.value?.get(1)?.second ?: 0f else 180f,
        tween(
            durationMillis = 900,
            easing = LinearEasing,
            delayMillis = 900,
        )
    )

    val card2front by animateFloatAsState(
        targetValue = if (cardsFlipped.value) listOfCards.value?.get(2)?.second ?: 0f else 0f,
        tween(
            durationMillis = 900,
            easing = LinearEasing,
            delayMillis = 1800,
        )
    )

    val card2back by animateFloatAsState(
        targetValue = if (cardsFlipped.value) listOfCards.value?.get(2)?.second ?: 0f else 180f,
        tween(
            durationMillis = 900,
            easing = LinearEasing,
            delayMillis = 1800,
        )
    )

    val card3front by animateFloatAsState(
        targetValue = if (cardsFlipped.value) listOfCards.value?.get(3)?.second ?: 0f else 0f,
        tween(
            durationMillis = 900,
            easing = LinearEasing,
            delayMillis = 2700,
        )
    )

    val card3back by animateFloatAsState(
        targetValue = if (cardsFlipped.value) listOfCards.value?.get(3)?.second ?: 0f else 180f,
        tween(
            durationMillis = 900,
            easing = LinearEasing,
            delayMillis = 2700,
        )
    )

    val card4front by animateFloatAsState(
        targetValue = if (cardsFlipped.value) listOfCards.value?.get(4)?.second ?: 0f else 0f,
        tween(
            durationMillis = 900,
            easing = LinearEasing,
            delayMillis = 3700,
        )
    )

    val card4back by animateFloatAsState(
        targetValue = if (cardsFlipped.value) listOfCards.value?.get(4)?.second ?: 0f else 180f,
        tween(
            durationMillis = 900,
            easing = LinearEasing,
            delayMillis = 3700,
        )
    )



    // Stacks, from the top, the header, a row of two cards, a row of three cards and a 90 dp
    // button bar. Weighted spacers share the leftover height.
    Column (
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            modifier = Modifier
                .padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Image(painter = painterResource(id = R.drawable.ic_sunkero),
                contentDescription = "Kerberos",
                modifier = Modifier
                    .size(50.dp, 70.dp)
                    .padding(10.dp)
            )


            Text(text = stringResource(id = R.string.SunHeading),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                )
        }

        // Every weighted spacer uses 2f, so only their equality matters. The gaps above, between
        // and below the card rows come out the same size, as do the gaps beside each card within a
        // row.
        Spacer(modifier = Modifier.weight(2f))
        
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Spacer(modifier = Modifier.weight(2f))

            
            // The top row shows list entries 0 and 1, but the card3 and card4 animations rotate it
            // and opacity4 and opacity5 fade it. As a result, it turns last, at 2700 and 3700 ms,
            // after the bottom row.
            Image(painter = painterResource(id = listOfCards.value?.get(0)?.first?.Icon ?: R.drawable.card),
                contentDescription = "",
                modifier = Modifier
                    .alpha(viewModel.opacity4.value)
                    .size(110.dp,180.dp)
                    .graphicsLayer {
                        rotationX = card3front
                        rotationY = card3back
                        // Multiplying by density keeps the camera at the same distance relative to
                        // dp on every screen, so the perspective of the turn looks alike across
                        // densities.
                        cameraDistance = 12f * density
                    }
                )
            
            Spacer(modifier = Modifier.weight(2f))
            
            Image(painter = painterResource(id = listOfCards.value?.get(1)?.first?.Icon ?: R.drawable.card),
                contentDescription = "",
                modifier = Modifier
                    .alpha(viewModel.opacity5.value)
                    .size(110.dp, 180.dp)
                    .graphicsLayer {
                        rotationX = card4front
                        rotationY = card4back
                        cameraDistance = 12f * density
                    }
                )

            Spacer(modifier = Modifier.weight(2f))
        }

        Spacer(modifier = Modifier.weight(2f))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Spacer(modifier = Modifier.weight(2f))

            // The bottom row shows entries 2, 3 and 4 using the card0 to card2 animations and
            // opacity1 to opacity3. Its cards therefore turn first, left to right, at 0, 900 and
            // 1800 ms.
            Image(painter = painterResource(id = listOfCards.value?.get(2)?.first?.Icon ?: R.drawable.card),
                contentDescription = "",
                modifier = Modifier
                    .alpha(viewModel.opacity1.value)
                    .size(110.dp, 180.dp)
                    .graphicsLayer {
                        rotationX = card0front
                        rotationY = card0back
                        cameraDistance = 12f * density
                    }
            )

            Spacer(modifier = Modifier.weight(2f))

            Image(painter = painterResource(id = listOfCards.value?.get(3)?.first?.Icon ?: R.drawable.card),
                contentDescription = "",
                modifier = Modifier
                    .alpha(viewModel.opacity2.value)
                    .size(110.dp, 180.dp)
                    .graphicsLayer {
                        rotationX = card1front
                        rotationY = card1back
                        cameraDistance = 12f * density
                    }
            )

            Spacer(modifier = Modifier.weight(2f))

            Image(painter = painterResource(id = listOfCards.value?.get(4)?.first?.Icon ?: R.drawable.card),
                contentDescription = "",
                modifier = Modifier
                    .alpha(viewModel.opacity3.value)
                    .size(110.dp, 180.dp)
                    .graphicsLayer {
                        rotationX = card2front
                        rotationY = card2back
                        cameraDistance = 12f * density
                    }
            )

            Spacer(modifier = Modifier.weight(2f))
        }

        Spacer(modifier = Modifier.weight(2f))


        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .background(ButtonBackgroundGray)
        ) {

            Button(
                onClick = {

                    if (firstClick.value) {
                        // On the first press, the view model sets the opacities and fills the list
                        // with 5 cards, and cardsFlipped starts the animations. If the list is
                        // still null at the next recomposition, both angle targets are 0f. Once
                        // the LiveData emits, the targets change to the entries' values, and each
                        // animation moves on from its current angle toward the new one.
                        viewModel.setOpacity()
                        cardsFlipped.value = true
                        viewModel.setCardList(5)
                        firstClick.value = !firstClick.value
                    }

                    else {
                        // On the second press, createModel is called with "SolarReading" before
                        // encodeJsonModel, and the encoded string is what onClickNavigate
                        // receives.
                        viewModel.createModel("SolarReading")
                        onClickNavigate(viewModel.encodeJsonModel())
                        // Setting this back to true sends a later press through the flip branch
                        // again. cardsFlipped stays true, so the targets do not return to rest.
                        firstClick.value = !firstClick.value
                    }
                },
                modifier = Modifier.size(240.dp, 48.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.primary
                )
            ) {
                // The label is a string resource id read from the view model, so the text follows
                // whatever id the view model holds in buttonName.
                Text(text = stringResource(id = viewModel.buttonName.value),
                    color = Color.White,
                    fontWeight = FontWeight.Bold)
            }
        }
    }
}
