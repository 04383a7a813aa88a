/*
 * Pairs each navigation argument's key with its NavType and default value.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.navigation.NavType
import com.obvara.sakuracards.R

enum class NavArg(
    val key: String,
    val navType: NavType<*>,
    val defaultValue: Any
) {
    Favorite("id", NavType.IntType, 0),
    Model("model", NavType.StringType, ""),
    /**
     * Shares key "id" with Favorite; its default is an Int string resource id.
     */
    Id("id", NavType.IntType, R.string.CardName_Arrow)
}
