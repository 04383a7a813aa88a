/*
 * Shows the daily screen full size, or, while isShowing is true, slides it right, shrinks it to
 * 80% and rounds its corners. Both animations run linearly over 200 ms toward targets recomputed
 * on each recomposition, so flipping isShowing starts them again from their current values. The
 * opacity state and the navigation callback go straight to DailyView.
 */
package com.obvara.sakuracards

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.obvara.sakuracards.ui.daily.DailyView

@Composable
fun MainView(
    isShowing: MutableState<Boolean>,
    actionOpacity: MutableState<Float>,
    onClickNavigate: (Int) -> Unit){
    val density = LocalDensity.current.density
    // The horizontal shift is 380 scaled by the density
    val targetOffset = if(isShowing.value) {
        // The density times 380 sets the shift; at density 2.75 it becomes 2.75 × 380 = 1045 px.
        IntOffset(x = (density * 380).toInt(), y = 44)
    } else IntOffset(x = 0, y = 0)

    // The y shift of 44 is raw pixels and is not scaled by density.
    val animateOffset by animateIntOffsetAsState(targetOffset,
        tween(
            durationMillis = 200, easing = LinearEasing, delayMillis = 0,
        )
    )

    // This uses the same 200 ms linear timing as the offset, so shrinking and sliding finish
    // together.
    val animateSize by animateFloatAsState(
        if(isShowing.value) 0.8f else 1f,
        tween(
            durationMillis = 200, easing = LinearEasing, delayMillis = 0,
        ))


    // The corner radius switches at once rather than animating, and the clip comes after scale and
    // offset, so the rounded corners follow the moved, shrunken content.
    DailyView(
        modifier = Modifier
            .scale(animateSize)
            .offset { animateOffset }
            .clip(RoundedCornerShape(if (isShowing.value) 20.dp else 0.dp)),
        actionOpacity,
        onClickNavigate = onClickNavigate
    )
}
