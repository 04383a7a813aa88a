package com.obvara.sakuracards.utils.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obvara.sakuracards.R
import com.obvara.sakuracards.utils.navigation.Route

/**
 * The screens as the top bar and the side menu name them: each has its route and the title the
 * top bar shows. SideMenuView lists the entries after the first eight, in this order, with their
 * menuImage and menuName; the first eight have none.
 */
enum class MenuViewModel(
    val route: Route,
    @StringRes val title: Int,
    @DrawableRes val menuImage: Int? = null,
    @StringRes val menuName: Int? = null
) {
    Principal(Route.Principal, R.string.Principal),
    TodayRead(Route.TodayRead, R.string.Today),
    SolarRead(Route.SolarRead, R.string.SolarReading),
    FastRead(Route.FastRead, R.string.FastReading),
    LunarRead(Route.LunarRead, R.string.LunarReading),
    Read(Route.Read, R.string.Read),
    Detail(Route.Detail, R.string.Detail),
    Preferences(Route.Preferences, R.string.Preferences),
    Today(Route.Today, R.string.Today, R.drawable.menu_icon_2, R.string.menu_name_2),
    Readings(Route.Readings, R.string.Readings, R.drawable.menu_icon_3, R.string.menu_name_3),
    Cards(Route.Cards, R.string.Cards, R.drawable.menu_icon_4, R.string.menu_name_4),
    Favorite(Route.Favorite, R.string.favorites, R.drawable.menu_icon_5, R.string.menu_name_5),
    About(Route.About, R.string.About, R.drawable.menu_icon_6, R.string.menu_name_6)
}
