/*
 * Shows a swipeable onboarding carousel whose pages come from the view model's onBoardingData
 * list, with a row of dot indicators, a Skip button and a Next button below it. One pager state is
 * shared by the pager, the indicators and the Next handler. A swipe or a Next scroll changes
 * currentPage, which redraws the dots. Both buttons leave only through the caller's openMain
 * callback, so this view never navigates on its own.
 */
package com.obvara.sakuracards.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.obvara.sakuracards.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

/**
 * HorizontalPager and rememberPagerState are marked experimental in Accompanist, so this opt-in is
 * needed for the function to compile.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun OnBoardingView(
    openMain: () -> Unit,
    viewModel: OnBoardingViewModel = hiltViewModel(),
) {

    // The pager state is remembered across recompositions. The page count is not kept in it; it is
    // passed to HorizontalPager on each composition.
    val pagerState = rememberPagerState()
    // Reading currentPage during composition subscribes this function to page changes, so the
    // indicator row redraws after every swipe or scroll. The Next click handler reads pagerState
    // directly instead, so it sees the page at click time rather than this snapshot.
    val currentPage = pagerState.currentPage
    // The scope is tied to this composable, so a scroll still running when the view leaves
    // composition is cancelled with it.
    val coroutineScope = rememberCoroutineScope()

    Column(
        Modifier
            .fillMaxHeight()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.padding(top = 10.dp))
        // weight(1f) gives the pager all the height left after the spacers, the indicator row and
        // the buttons. The count and the indexed lookup both use onBoardingData, so every page
        // index the pager asks for is in range.
        HorizontalPager(
            count = viewModel.onBoardingData.size,
            modifier = Modifier.weight(1f), state = pagerState
        ) { page ->
            OnBoardingTabDetail(viewModel.onBoardingData[page])
        }
        Row(
            modifier = Modifier.padding(top = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The pill is 65dp wide and each dot takes 16dp (8dp plus 4dp padding on each side).
            // That leaves room for up to four dots, since 4 × 16dp = 64dp.
            Box(
                Modifier
                    .height(24.dp)
                    .width(65.dp)
                    .clip(CircleShape)
                    .background(Color(245, 245, 245)),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center) {
                    // Draws one dot per page, in page order. Only the dot whose index equals
                    // currentPage is drawn as selected.
                    repeat(viewModel.onBoardingData.size) { iteration ->
                        Indicator(isSelected = iteration == currentPage)
                    }
                }
            }
        }
        // Skip leaves from any page.
        TextButton(
            onClick = {
                openMain()
            },
            modifier = Modifier.padding(10.dp),
            content = {
                Text(text = stringResource(id = R.string.skip), color = Color.Black)
            },
        )
        // Next opens the main screen from the last page (index 2), however that page was reached;
        // on the other pages it only advances. The scroll is still launched after openMain.
        Button(
            onClick = {
                if (pagerState.currentPage == 2) {
                    openMain()
                }
                coroutineScope.launch {
                    // Passes the current page with a pageOffset of 1F, so the animation aims one
                    // full page past the page shown at click time.
                    pagerState.animateScrollToPage(pagerState.currentPage, 1F)
                }
            },
            modifier = Modifier.size(width = 180.dp, height = 48.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.primary
            ),
            content = {
                Text(text = stringResource(id = R.string.next))
            }
        )
        Spacer(modifier = Modifier.padding(bottom = 80.dp))
    }
}

/**
 * Lays out one carousel page from the resource ids in item. It shows a 200dp image scaled to fit,
 * then a bold 20sp header, then a centred body in the theme's body2 style.
 */
@Composable
fun OnBoardingTabDetail(item: OnBoardingViewModel.CarouselData) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(item.icon),
            contentDescription = "",
            modifier = Modifier.size(200.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
        Text(
            text = stringResource(item.header),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp
            ),
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(item.body),
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * Draws one 8dp circular dot with 4dp of space on each side. The selected dot is white and every
 * other dot is grey.
 */
@Composable
fun Indicator(isSelected: Boolean) {
    Box(
        Modifier
            .padding(horizontal = 4.dp)
            .height(8.dp)
            .width(8.dp)
            .clip(CircleShape)
            .background(if (isSelected) Color.White else Color(185, 185, 185))
    )
}
