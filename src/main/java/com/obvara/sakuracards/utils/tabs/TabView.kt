/*
 * Draws a tab row kept in step with an accompanist pager, where each Tab becomes a clickable tab
 * showing its title in upper case, or its image when the title is null. Selection is read from
 * pagerState.currentPage. A click scrolls the pager, which changes currentPage and recomposes the
 * row.
 */
package com.obvara.sakuracards.utils.tabs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import kotlinx.coroutines.launch

@ExperimentalPagerApi
@Composable
fun Tabs(tabs: List<Tab>, pagerState: PagerState) {
    // Tied to this composition and needed because animateScrollToPage suspends while onClick does
    // not.
    val coroutineScope = rememberCoroutineScope()
    // The indicator follows the pager's scroll offset, so it slides between tab positions during a
    // swipe rather than jumping.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier.height(48.dp),
        backgroundColor = MaterialTheme.colors.primary,
        contentColor = Color.White,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
            )
        },
        tabs = {
            tabs.forEachIndexed { index, item ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // Tapping index 2 animates to page 2, and the row's selection updates
                            // only once currentPage changes.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    content = {
                        if (item.title != null) {
                            Text(
                                text = item.title!!.uppercase(),
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center,
                            )
                        } else {
                            // Reached only when title is null, so image must then be non-null or
                            // this throws.
                            Image(
                                painter = painterResource(item.image!!),
                                contentDescription = ""
                            )
                        }
                    }
                )
            }
        }
    )
}
