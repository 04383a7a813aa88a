/*
 * Shows one card as two swipeable pages, an upright reading and an inverted reading. DetailView
 * looks the card up by id through the view model, writes its name resource into the caller's
 * cardTitle, and passes one pagerState to both the tab row and the pager. For each page it calls
 * DetailItem with position 0 or 1, the same card and the view model's current jurisdiction colour.
 * DetailItem then picks the image rotation, the keyword indices, the headings and the body texts
 * from that position alone.
 */
package com.obvara.sakuracards.ui.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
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
import com.obvara.sakuracards.models.Card
import com.obvara.sakuracards.utils.tabs.Tab
import com.obvara.sakuracards.utils.tabs.Tabs
import com.obvara.sakuracards.utils.theme.key
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

/**
 * Draws one face of a card. Position 0 is the upright reading; any other value gives the inverted
 * reading (rotated image, keywords 3–5, inverted text and warning).
 */
@Composable
fun DetailItem(
    position: Int,
    cardItem: Card,
    jurisColor: Color
){
    // Each page keeps its own remembered scroll position, so long text on one side does not affect
    // the other.
    val state = rememberScrollState()
    // The whole face scrolls as one column, so the header image, the chips and the texts move
    // together.
    Column(
         modifier = Modifier
             .fillMaxHeight()
             .verticalScroll(state),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The bottom corners are rounded 50dp. The gradient's infinite end point is resolved to
        // the box's height, so the colour runs from primary at the top to secondary at the bottom.
        Box(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(0.dp, 0.dp, 50.dp, 50.dp)
                )
                .background(
                    Brush.linearGradient(
                        colors = listOf(
                            MaterialTheme.colors.primary,
                            MaterialTheme.colors.secondary
                        ),
                        start = Offset(0F, 0F),
                        end = Offset(0F, Float.POSITIVE_INFINITY)
                    )
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            Column {
                // fillMaxWidth comes first and fixes the incoming width, so size only settles the
                // 270dp height. ContentScale.Fit then scales the art inside that space, turned
                // upside down for the inverted face.
                Image(
                    modifier = Modifier
                        .rotate(if (position == 0) 0f else 180f)
                        .fillMaxWidth()
                        .size(135.dp, 270.dp)
                        .padding(top = 10.dp, bottom = 10.dp),
                    painter = painterResource(cardItem.Icon),
                    contentDescription = "",
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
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
            // The jurisdiction name is uppercased and drawn on a pill in the colour passed in by
            // the caller, not in a colour taken from the card.
            Text(
                text = stringResource(cardItem.Jurisdiction).uppercase(),
                modifier = Modifier
                    .clip(RoundedCornerShape(15.dp))
                    .background(jurisColor)
                    .padding(horizontal = 60.dp, vertical = 5.dp),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

        // KeyWord needs at least six entries. The upright face uses 0, 1 and 2, and the inverted
        // face uses 3, 4 and 5, so position 1 shows KeyWord[3] and KeyWord[4] in this row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Three equal weights split the spare row width evenly, so the two chips sit centred
            // with matching gaps around them.
            Spacer(modifier = Modifier.weight(2f))
            // The 180x32dp size is fixed, so a long keyword is confined to the chip rather than
            // widening it.
            Text(
                text = stringResource(cardItem.KeyWord[if (position == 0) 0 else 3]),
                modifier = Modifier
                    .size(180.dp, 32.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(key)
                    .padding(horizontal = 40.dp, vertical = 5.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.weight(2f))
            Text(
                text = stringResource(cardItem.KeyWord[if (position == 0) 1 else 4]),
                modifier = Modifier
                    .size(180.dp, 32.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(key)
                    .padding(horizontal = 40.dp, vertical = 5.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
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
            // The third keyword sits alone in its own row, centred by Arrangement.Center, with
            // index 2 for the upright face or 5 for the inverted face.
            Text(
                text = stringResource(cardItem.KeyWord[if (position == 0) 2 else 5]),
                modifier = Modifier
                    .size(180.dp, 32.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(key)
                    .padding(horizontal = 40.dp, vertical = 5.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        }
        // This weighted spacer and the one at the end split any spare height, with the text block
        // between them.
        Spacer(modifier = Modifier.weight(2f))
        // The headings come from shared strings, Idea and Message upright or Inverted and Warning
        // inverted, while the bodies below come from the card's own fields.
        Text(
            text = stringResource(if (position == 0) R.string.Idea else R.string.Inverted),
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // The 16dp side padding keeps the centred body text off the screen edges.
        Text(
            text = stringResource(if (position == 0) cardItem.Idea else cardItem.Inverted),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            textAlign = TextAlign.Center
        )
        // This heading pairs with the body below in the same way as the first pair: Message when
        // upright, Warning when inverted.
        Text(
            text = stringResource(if (position == 0) R.string.Message else R.string.Warning),
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(if (position == 0) cardItem.Message else cardItem.Warning),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            textAlign = TextAlign.Center
        )
        // Mirrors the weighted spacer above the texts, so the texts stay between two equal
        // spacers.
        Spacer(modifier = Modifier.weight(2f))
    }

}

/**
 * The opt-in is required because the Accompanist pager and pager state are marked experimental.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun DetailView(
    viewModel : DetailViewModel = hiltViewModel(),
    id: Int?,
    cardTitle:  MutableState<Int>
){
    // Icon-only tabs: the first entry is left null, and the arrow drawable marks which reading
    // each page shows.
    val tabs = listOf(
        Tab(
            null,
            R.drawable.ic_arrow_up
        ),
        Tab(
            null,
            R.drawable.ic_arrow_down
        )
    )
    // Throws if id is null. After this line the compiler treats id as a non-null Int, so the
    // getCard(id) calls below need no further check. This runs on every recomposition of
    // DetailView.
    cardTitle.value = viewModel.getCard(id!!).Cardname

    // The pager starts on page 0, the upright face, and keeps its page across recompositions.
    val pagerState = rememberPagerState()
    Column {
        // Tabs receives the same pagerState as the pager below, so both read and change one
        // current page.
        Tabs(tabs, pagerState)
        // The page count is taken from tabs.size, so the tab row and the pages always match. Page
        // 0 (up arrow) is upright and page 1 (down arrow) is inverted.
        HorizontalPager(
            count = tabs.size,
            state = pagerState,
        ) {page ->
            if(page==0){
                // The card is fetched again for each page. Reading jurisColor.value here makes a
                // change of that colour redraw the page.
                DetailItem(0,viewModel.getCard(id),viewModel.jurisColor.value)
            }else {
                // Any page other than 0 is drawn as the inverted face. With two tabs, only page 1
                // reaches this branch.
                DetailItem(1,viewModel.getCard(id),viewModel.jurisColor.value)
            }
        }
    }

}
