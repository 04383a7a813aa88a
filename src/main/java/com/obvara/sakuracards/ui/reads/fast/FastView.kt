/*
 * Lays out a header, a two-by-two card grid and one button over ReadingsViewModel state. The local
 * firstClick picks what the button does, and cardsFlipped, once set, moves every card's animation
 * targets from resting to dealt. The cards and the four opacities come from the view model, and
 * FastCard turns each dealt pair into X and Y rotations of one image.
 */
package com.obvara.sakuracards.ui.reads.fast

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
import com.obvara.sakuracards.models.Card
import com.obvara.sakuracards.ui.reads.ReadingsViewModel
import com.obvara.sakuracards.utils.theme.ButtonBackgroundGray

/**
 * Four-card reading screen, two rows of two. The first press deals four cards and flips them one
 * after another; the next builds the "FastReading" model and hands its JSON to goToReading.
 */
@Composable
fun FastView(
    viewModel: ReadingsViewModel = hiltViewModel(),
    goToReading: (String) -> Unit
) {
    // Toggles on each press: true deals and false opens the reading. After that it is true again,
    // so a third press would deal again.
    val firstClick = remember { mutableStateOf(true) }
    // Set on the first press and never cleared here.
    val cardsFlipped = remember { mutableStateOf(false) }
    // Null until the LiveData emits; each card then shows the card back.
    val listOfCards = viewModel.listOfCards.observeAsState()
    val opacities = listOf(viewModel.opacity1, viewModel.opacity2, viewModel.opacity3, viewModel.opacity4)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(painter = painterResource(id = R.drawable.ic_dash),
                contentDescription = "",
                modifier = Modifier
                    .size(50.dp, 70.dp)
                    .padding(10.dp)
            )
            Text(text = stringResource(id = R.string.FastHeading),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
        }

        // This spacer and the one after each row have equal weight, so the spare height splits
        // evenly around the two rows.
        Spacer(modifier = Modifier.weight(2f))
        for (row in 0..1) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Three equal spacers per row give equal gaps to the left of, between and to the
                // right of the two cards.
                Spacer(modifier = Modifier.weight(2f))
                for (column in 0..1) {
                    // Row 1, column 0 gives index 2. Delays run 0, 900, 1800 and 2700 ms, so the
                    // last flip ends at 3600 ms. A non-null list needs at least four entries,
                    // since get reaches index 3.
                    val index = row * 2 + column
                    // The cards flip 900 ms apart, in reading order.
                    FastCard(listOfCards.value?.get(index), cardsFlipped.value, index * 900, opacities[index].value)
                    Spacer(modifier = Modifier.weight(2f))
                }
            }
            Spacer(modifier = Modifier.weight(2f))
        }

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
                        // Until listOfCards emits, a flipped card aims both rotations at 0 and
                        // shows its back upright.
                        viewModel.setOpacity()
                        cardsFlipped.value = true
                        viewModel.setCardList(4)
                    } else {
                        // createModel runs first, and the string from encodeJsonModel is what
                        // goToReading receives.
                        viewModel.createModel("FastReading")
                        goToReading(viewModel.encodeJsonModel())
                    }
                    firstClick.value = !firstClick.value
                },
                modifier = Modifier.size(240.dp, 48.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.primary
                )
            ) {
                Text(text = stringResource(id = viewModel.buttonName.value),
                    color = Color.White,
                    fontWeight = FontWeight.Bold)
            }
        }
    }
}

/**
 * One card: its back until dealt, then its face turned to the card's angle (0 or 180).
 */
@Composable
private fun FastCard(card: Pair<Card, Float>?, flipped: Boolean, delay: Int, opacity: Float) {
    // Unflipped, X rests at 0 and Y at 180. Flipped, both aim at the card's angle. An angle of 0
    // turns Y from 180 to 0 and leaves the card upright. An angle of 180 leaves Y at 180 and turns
    // X from 0 to 180, and the two half-turns show the face upside down.
    val front by animateFloatAsState(
        targetValue = if (flipped) card?.second ?: 0f else 0f,
        tween(durationMillis = 900, easing = LinearEasing, delayMillis = delay)
    )
    val back by animateFloatAsState(
        targetValue = if (flipped) card?.second ?: 0f else 180f,
        tween(durationMillis = 900, easing = LinearEasing, delayMillis = delay)
    )
    // The painter follows card alone, not flipped, so once the list emits, the face is drawn at
    // whatever rotation the animation has reached.
    Image(painter = painterResource(id = card?.first?.Icon ?: R.drawable.card),
        contentDescription = "",
        modifier = Modifier
            .alpha(opacity)
            .size(110.dp, 180.dp)
            .graphicsLayer {
                rotationX = front
                rotationY = back
                // Multiplying by density keeps the camera distance the same in dp across screens.
                cameraDistance = 12f * density
            }
    )
}
