/*
 * Declares each navigation destination as a singleton that derives, from its base name and NavArg
 * list, both the route pattern and the argument definitions a navigation graph needs.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.navigation.navArgument

sealed class Route (
    val baseRoute: String,
    val navArgs: List<NavArg> = emptyList()
) {
    /**
     * Appends one "{key}" placeholder per NavArg in list order, so Read becomes "read/{a}/{b}",
     * where a and b are the keys of Model and Favorite.
     */
    val route = run {
        val argKeys = navArgs.map { "{${it.key}}" }
        listOf(baseRoute).plus(argKeys).joinToString("/")
    }

    /**
     * Keeps the order of navArgs, and each argument copies its NavArg's type and default value.
     */
    val arguments = navArgs.map {
        navArgument(it.key) {
            type = it.navType
            defaultValue = it.defaultValue
        }
    }

    object Principal: Route("principal")
    object Today: Route("today")
    object TodayRead: Route("todayread")
    object Readings: Route("readings")
    object SolarRead: Route("solarread")
    object FastRead: Route("fastread")
    object LunarRead: Route("lunarread")
    object Read: Route("read", listOf(NavArg.Model, NavArg.Favorite)) {
        /**
         * Values fill the segments by position, so they must follow the NavArg.Model,
         * NavArg.Favorite order; a null favoriteId becomes the text "null".
         */
        fun createNavRoute(model: String, favoriteId: Int?) = "$baseRoute/$model/$favoriteId"
    }
    object Cards: Route("cards")
    object Favorite: Route("favorite")
    object Detail: Route("detail", listOf(NavArg.Id))
    object About: Route("about")
    object Preferences: Route("preferences")
}
