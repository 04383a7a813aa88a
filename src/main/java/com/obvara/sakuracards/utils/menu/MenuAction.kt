/*
 * Defines a closed set of menu entries, each a singleton object that pairs a string-resource label
 * with a Material icon and an optional opacity.
 */
package com.obvara.sakuracards.utils.menu

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector
import com.obvara.sakuracards.R

/**
 * Because the class is sealed, a when expression over MenuAction is exhaustive once all four
 * objects are handled. opacity may be null, as ShareAction passes, so readers must handle that
 * case.
 */
sealed class MenuAction(@StringRes val label: Int, val image: ImageVector,
                        val opacity: Float?){

    object FavoriteAction : MenuAction(label = R.string.favorites, image = Icons.Filled.Favorite,
       1f)

    object ShareAction : MenuAction(label = R.string.share_reading, image=Icons.Filled.Share,
     null)

    object SearchAction : MenuAction(label = R.string.Search, image = Icons.Filled.Search, 1f)

    object NullAction : MenuAction(label = R.string.favAdded, image = Icons.Filled.Close, 0f)
}
