/*
 * Shows a six-card lunar reading: a header, two rows of three cards and a button bar, with each
 * card's icon and flip angle taken from the ReadingsViewModel's listOfCards. Two remembered flags
 * drive the flow. The first press asks the model for opacities and six cards, then clears
 * finishedAnimation, so twelve animateFloatAsState values turn each card from its resting pose to
 * the angle stored with a list entry, one card after another. The second press has the model build
 * a reading named LunarReading and hands the encoded string to onClickNavigate. Until the list
 * arrives, every slot draws the plain card drawable.
 */
package com.obvara.sakuracards.ui.reads.lunar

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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.obvara.sakuracards.R
import com.obvara.sakuracards.ui.reads.ReadingsViewModel
import com.obvara.sakuracards.utils.theme.ButtonBackgroundGray

/**
 * The view model comes from Hilt by default, so a caller may pass its own instance;
 * onClickNavigate is invoked only on the second, navigating press.
 */
@Composable
fun LunarView(
    model: ReadingsViewModel = hiltViewModel(),
    onClickNavigate: (String) -> Unit
) {
    // Null until the model publishes a list, and every read below then falls back to 0f or the
    // plain card drawable. Once set, indices 0 to 5 are read, so the list is expected to hold six
    // entries, each pairing a value with an Icon resource and a Float angle.
    val listOfCards by model.listOfCards.observeAsState()
    // True means the next press deals and reveals the cards; false means it builds the reading and
    // navigates. Each press inverts it, so presses alternate between the two actions.
    var clickAnimationPhase by remember { mutableStateOf(true) }
    // True is the resting pose: every card sits at rotationY 180 and rotationX 0. Only the
    // first-phase click assigns it, setting it to false, and nothing here sets it back to true.
    var finishedAnimation by remember { mutableStateOf(true) }
    // Flip rotations of the six cards, started one after another
    val rotationXCard1 by animateFloatAsState(
        targetValue = if (!finishedAnimation) listOfCards?.get(0)?.second ?: 0f else 0f,
        animationSpec = tween(
            durationMillis = 900,
            delayMillis = 0,
            easing = LinearEasing
        )
    )
    // This value feeds the layer's rotationY, so the resting 180 turns each card around its vertical
    // axis.
    val rotationYCard1 by animateFloatAsState(
        targetValue = if (finishedAnimation) 180f else listOfCards?.get(0)?.second ?: 0f,
        animationSpec = tween(
            durationMillis = 900,
            delayMillis = 0,
            easing = LinearEasing
        )
    )
    // Once finishedAnimation is false, a card's X and Y targets are the same angle. For an entry
    // whose Float is 0f, X stays at 0 while Y runs from 180 to 0. For 180f, Y stays at 180 while X
    // runs from 0 to 180, and a half turn about both axes equals a half turn in the screen plane,
    // so the image ends upside down. Both values of a pair share one delay, so they move together;
    // this card starts at 900 ms, just as the first one ends.
    val rotationXCard2 by animateFloatAsState(
        targetValue = if (!finishedAnimation) listOfCards?.get(1)?.second ?: 0f else 0f,
        animationSpec = tween(
            durationMillis = 900,
            delayMillis = 900,
            easing = LinearEasing
        )
    )
    val rotationYCard2 by animateFloatAsState(
        targetValue = if (finishedAnimation) 180f else listOfCards?.get(1)?.second ?: 0f,
        animationSpec = tween(
            durationMillis = 900,
            delayMillis = 900,
            easing = LinearEasing
        )
    )
    val rotationXCard3 by animateFloatAsState(
        targetValue = if (!finishedAnimation) listOfCards?.get(2)?.second ?: 0f else 0f,
        animationSpec = tween(
            durationMillis = 900,
            delayMillis = 1800,
            easing = LinearEasing
        )
    )
    val rotationYCard3 by animateFloatAsState(
        targetValue = if (finishedAnimation) 180f else listOfCards?.get(2)?.second ?: 0f,
        animationSpec = tween(
            durationMillis = 900,
            delayMillis = 1800,
            easing = LinearEasing
        )
    )
    val rotationXCard4 by animateFloatAsState(
        targetValue = if (!finishedAnimation) listOfCards?.get(3)?.second ?: 0f else 0f,
        animationSpec = tween(
            durationMillis = 900,
            delayMillis = 2700,
            easing = LinearEasing
        )
    )
    val rotationYCard4 by animateFloatAsState(
        targetValue = if (finishedAnimation) 180f else listOfCards?.get(3)?.second ?: 0f,
        animationSpec = tween(
            durationMillis = 900,
            delayMillis = 2700,
            easing = LinearEasing
        )
    )
    val rotationXCard5 by animateFloatAsState(
        targetValue = if (!finishedAnimation) listOfCards?.get(4)?.second ?: 0f else 0f,
        animationSpec = tween(
            durationMillis = 900,
            delayMillis = 3700,
            easing = LinearEasing
        )
    )
    // Starts 1000 ms after the fourth card instead of 900, leaving a 100 ms pause between the
    // fourth flip ending at 3600 ms and this one.
    val rotationYCard5 by animateFloatAsState(
        targetValue = if (finishedAnimation) 180f else listOfCards?.get(4)?.second ?: 0f,
        animationSpec = tween(
            durationMillis = 900,
            delayMillis = 3700,
            easing = LinearEasing
        )
    )
    val rotationXCard6 by animateFloatAsState(
        targetValue = if (!finishedAnimation) listOfCards?.get(5)?.second ?: 0f else 0f,
        animationSpec = tween(
            durationMillis = 900,
            delayMillis = 4600,
            easing = LinearEasing
        )
    )
    // The last flip starts at 4600 ms, so the whole reveal ends 5500 ms after the first press.
    val rotationYCard6 by animateFloatAsState(
        targetValue = if (finishedAnimation) 180f else listOfCards?.get(5)?.second ?: 0f,
        animationSpec = tween(
            durationMillis = 900,
            delayMillis = 4600,
            easing = LinearEasing
        )
    )

    // The three weighted Spacers between the header, the two card rows and the button bar have
    // equal weight, so they split the spare height into three equal gaps.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {
        Row(
            modifier = Modifier.padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_moonspinel),
                contentDescription = "Kerberos",
                modifier = Modifier
                    .size(width = 50.dp, height = 70.dp)
                    .padding(10.dp)
            )
            Text(
                text = stringResource(id = R.string.MoonHeading),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.weight(2f))
        // Four equally weighted Spacers share the width left after the three 110 dp cards, so the
        // gaps at both ends and between the cards are equal.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Spacer(modifier = Modifier.weight(2f))
            // This top-left slot shows entry 0's icon but takes its alpha and angles from the
            // fifth opacity and fifth animation pair, so it turns at 3700 ms. The bottom row flips
            // first, left to right, at 0, 900 and 1800 ms; then the top middle card turns at 2700,
            // the top left at 3700 and the top right at 4600.
            Image(
                painter = painterResource(
                    id = listOfCards?.get(0)?.first?.Icon ?: R.drawable.card
                ),
                contentDescription = "",
                modifier = Modifier
                    .alpha(model.opacity5.value)
                    .size(width = 110.dp, height = 180.dp)
                    .graphicsLayer {
                        rotationY = rotationYCard5
                        rotationX = rotationXCard5
                        // Scaling the camera distance by screen density keeps the flip's
                        // perspective similar across devices; a larger distance limits how far the
                        // near edge seems to swell while the card turns.
                        cameraDistance = 12f * density

                    }
            )
            Spacer(modifier = Modifier.weight(2f))

            Image(
                painter = painterResource(
                    id = listOfCards?.get(1)?.first?.Icon ?: R.drawable.card
                ),
                contentDescription = "",
                modifier = Modifier
                    .alpha(model.opacity4.value)
                    .size(width = 110.dp, height = 180.dp)
                    .graphicsLayer {
                        rotationY = rotationYCard4
                        rotationX = rotationXCard4
                        cameraDistance = 12f * density
                    }

            )
            Spacer(modifier = Modifier.weight(2f))
            Image(
                painter = painterResource(
                    id = listOfCards?.get(2)?.first?.Icon ?: R.drawable.card
                ),
                contentDescription = "",
                modifier = Modifier
                    .alpha(model.opacity6.value)
                    .size(width = 110.dp, height = 180.dp)
                    .graphicsLayer {
                        rotationY = rotationYCard6
                        rotationX = rotationXCard6
                        cameraDistance = 12f * density
                    }
            )
            Spacer(modifier = Modifier.weight(2f))
        }
        Spacer(modifier = Modifier.weight(2f))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Spacer(modifier = Modifier.weight(2f))
            // The bottom row uses the first three animation pairs and opacities 1 to 3, which is
            // why it finishes turning before the top row starts.
            Image(
                painter = painterResource(
                    id = listOfCards?.get(3)?.first?.Icon ?: R.drawable.card
                ),
                contentDescription = "",
                modifier = Modifier
                    .alpha(model.opacity1.value)
                    .size(width = 110.dp, height = 180.dp)
                    .graphicsLayer {
                        rotationY = rotationYCard1
                        rotationX = rotationXCard1
                        cameraDistance = 12f * density

                    }
            )
            Spacer(modifier = Modifier.weight(2f))
            Image(
                painter = painterResource(
                    id = listOfCards?.get(4)?.first?.Icon ?: R.drawable.card
                ),
                contentDescription = "",
                modifier = Modifier
                    .alpha(model.opacity2.value)
                    .size(width = 110.dp, height = 180.dp)
                    .graphicsLayer {
                        rotationY = rotationYCard2
                        rotationX = rotationXCard2
                        cameraDistance = 12f * density
                    }

            )
            Spacer(modifier = Modifier.weight(2f))
            Image(
                painter = painterResource(
                    id = listOfCards?.get(5)?.first?.Icon ?: R.drawable.card
                ),
                contentDescription = "",
                modifier = Modifier
                    .alpha(model.opacity3.value)
                    .size(width = 110.dp, height = 180.dp)
                    .graphicsLayer {
                        rotationY = rotationYCard3
                        rotationX = rotationXCard3
                        cameraDistance = 12f * density
                    }
            )
            Spacer(modifier = Modifier.weight(2f))
        }
        Spacer(modifier = Modifier.weight(2f))
        // A fixed 90 dp gray bar, so the weighted Spacers above take only the height left after it
        // and the header.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .background(ButtonBackgroundGray),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Button(
                onClick = {
                    if (clickAnimationPhase) {
                        // Both model calls run in the same click that clears finishedAnimation.
                        // The rotation targets read listOfCards at each recomposition, so the
                        // flips aim at the angles of whichever list is observed at that point, or
                        // at 0f while it is null.
                        model.setOpacity()
                        finishedAnimation = false
                        // Six matches the six image slots and the indices 0 to 5 read by the
                        // animations.
                        model.setCardList(6)
                        clickAnimationPhase = !clickAnimationPhase

                    } else {
                        // createModel has to run before encodeJsonModel, whose returned string is
                        // passed directly to onClickNavigate.
                        model.createModel("LunarReading")
                        onClickNavigate(model.encodeJsonModel())
                        // Returning to true means a further press deals again. finishedAnimation
                        // stays false, so the cards move on that press only if the new list
                        // carries different angles.
                        clickAnimationPhase = !clickAnimationPhase
                    }

                },
                modifier = Modifier.size(width = 240.dp, height = 48.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.primary
                )
            ) {
                Text(
                    text = stringResource(id = R.string.startButton)
                )
            }
        }
    }
}
