/*
 * Shows three drawn cards, one per page of a swipeable pager, under tabs labelled with the
 * thinking, feeling and doing string resources. The first TodayDetail builds the tab labels and
 * one pager state, and hands that state to both Tabs and HorizontalPager. Each page calls the
 * second overload with the entries at the same index in the view model's cardArray, questions and
 * jurisColor lists. The overload draws a question, the card image turned by the pair's Float, a
 * name badge, three keyword chips and a closing text. Whether that Float is zero picks between the
 * upright and the rotated keyword and text sets.
 */
package com.obvara.sakuracards.ui.today

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

import com.obvara.sakuracards.R
import com.obvara.sakuracards.models.Card
import com.obvara.sakuracards.utils.tabs.Tab
import com.obvara.sakuracards.utils.tabs.Tabs
import com.obvara.sakuracards.utils.theme.key

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TodayDetail(viewModel: TodayViewModel){
    // The pager's page count is tabData.size, so a fourth tab would add a page, but the when below
    // maps only pages 0 to 2 and sends any other page to the third card.
    val tabData = listOf(
        Tab(stringResource(R.string.thinking), null),
        Tab(stringResource(R.string.feeling), null),
        Tab(stringResource(R.string.doing), null)
    )
    // This one state is passed to both Tabs and HorizontalPager.
    val pagerState = rememberPagerState()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Tabs(tabData,pagerState)
        HorizontalPager(count = tabData.size, state = pagerState){page ->
            when (page) {
                // Each page reads index 0, 1 or 2 of three view model lists, so cardArray,
                // questions and jurisColor must each hold at least three entries or the indexing
                // throws.
                0 -> TodayDetail(viewModel.cardArray[0], viewModel.questions[0], viewModel.jurisColor[0])
                1 -> TodayDetail(viewModel.cardArray[1], viewModel.questions[1], viewModel.jurisColor[1])
                2 -> TodayDetail(viewModel.cardArray[2], viewModel.questions[2], viewModel.jurisColor[2])
                else -> TodayDetail(viewModel.cardArray[2], viewModel.questions[2], viewModel.jurisColor[2])
            }
        }
    }
}

/**
 * card.first is the Card to draw and card.second is a rotation in degrees for Modifier.rotate.
 * Zero means upright, and any other value selects keywords 3 to 5 and the Warning text. question
 * is a string resource id.
 */
@Composable
fun TodayDetail(card: Pair<Card, Float>, question: Int, jurisColor: Color) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the bottom corners are rounded. The gradient runs downward from primary to
        // secondary, and an end y of positive infinity makes it span the box's full height.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 50.dp, bottomStart = 50.dp))
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(MaterialTheme.colors.primary, MaterialTheme.colors.secondary),
                        start = Offset(0f, 0f),
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    )
                ),
            contentAlignment = Alignment.TopStart
        ){
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(question), modifier = Modifier
                        .fillMaxWidth()
                        .padding(0.dp, 4.dp),
                    color = Color.White, fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                // Because rotate comes first in the chain, the whole sized and padded image turns;
                // a card.second of 180f draws it upside down. The content description is empty.
                Image(
                    painterResource(card.first.Icon),
                    "", modifier = Modifier
                        .rotate(card.second)
                        .fillMaxWidth()
                        .size(135.dp, 270.dp)
                        .padding(0.dp, 10.dp),
                    alignment = Alignment.Center
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The card name is upper-cased and set on a pill filled with the per-page jurisColor.
            Text(
                text = stringResource(card.first.Cardname).uppercase(),
                modifier = Modifier
                    .clip(RoundedCornerShape(15.dp))
                    .background(jurisColor)
                    .padding(60.dp, 5.dp),
                color = Color.White, fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
        // An unrotated card shows keywords 0-2, a rotated one keywords 3-5
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The three equal-weight spacers split whatever width is left after the two fixed
            // 180dp chips. On a row narrower than 360dp they get nothing.
            Spacer(modifier = Modifier.weight(2f))
            // This test is written as != 0f with the indices swapped, which gives the same choice
            // as the == 0f tests in the other chips.
            Text(
                text = stringResource(card.first.KeyWord[if (card.second != 0f) 3 else 0]),
                modifier = Modifier
                    .size(180.dp, 32.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(key)
                    .padding(40.dp, 5.dp),
                color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.weight(2f))
            Text(
                text = stringResource(card.first.KeyWord[if (card.second == 0f) 1 else 4]),
                modifier = Modifier
                    .size(180.dp, 32.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(key)
                    .padding(40.dp, 5.dp),
                color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.weight(2f))
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The third keyword sits alone on its own centred row.
            Text(
                text = stringResource(card.first.KeyWord[if (card.second == 0f) 2 else 5]),
                modifier = Modifier
                    .size(180.dp, 32.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(key)
                    .padding(40.dp, 5.dp),
                color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        }
        // These two equal-weight spacers share any spare column height equally above and below the
        // closing text.
        Spacer(modifier = Modifier.weight(2f))
        // An upright card shows its Message, and a rotated card its Warning.
        Text(
            text = stringResource( if (card.second == 0f) card.first.Message else card.first.Warning),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.weight(2f))
    }
}
