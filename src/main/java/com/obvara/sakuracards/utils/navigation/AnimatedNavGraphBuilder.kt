package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.obvara.sakuracards.ui.reads.ReadingsViewModel
import com.obvara.sakuracards.ui.today.TodayViewModel
import com.google.accompanist.navigation.animation.composable

// Builds the animated navigation graph; `dirty` is the Compose change mask forwarded to the preferences screen.
@OptIn(ExperimentalAnimationApi::class)
internal fun AnimatedNavGraphBuilder(
    isShowing: MutableState<Boolean>,
    actionOpacity: MutableState<Float>,
    navController: NavHostController,
    todayViewModel: TodayViewModel,
    saveType: MutableState<String>,
    readingsViewModel: ReadingsViewModel,
    searchText: MutableState<TextFieldValue>,
    searchAction: MutableState<Boolean>,
    detailTitle: MutableState<Int>,
    theme: MutableState<String>,
    dirty: Int
): NavGraphBuilder.() -> Unit = {

        composable(
            route = Route.Principal.route,
            exitTransition = RouteTransition1,
            popEnterTransition = RouteTransition2
        ) {
            // Every destination gets the same isShowing state, so a change made on one screen is
            // still in effect after navigating to another.
            PrincipalRoute(isShowing, actionOpacity, navController)
        }

        composable(
            route = Route.Today.route,
            enterTransition = RouteTransition4,
            exitTransition = RouteTransition5,
            popEnterTransition = RouteTransition6,
            popExitTransition = RouteTransition7
        ) {
            // This route shares todayViewModel with TodayRead, so both screens work on the one
            // instance passed in here.
            ReadingsRoute(todayViewModel, isShowing, navController)
        }

        composable(
            route = Route.TodayRead.route,
            enterTransition = RouteTransition9,
            exitTransition = RouteTransition10,
            popEnterTransition = RouteTransition11,
            popExitTransition = RouteTransition12,
        ) {
            // No new view model is created here; data loaded on the Today screen is read from the
            // same todayViewModel.
            TodayReadRoute(todayViewModel, isShowing)
        }

        composable(
            route = Route.Readings.route,
            enterTransition = RouteTransition14,
            exitTransition = RouteTransition15,
            popEnterTransition = RouteTransition16,
            popExitTransition = RouteTransition17
        ) {
            ReadingsListRoute(isShowing, navController)
        }

        composable(
            route = Route.SolarRead.route,
            enterTransition = RouteTransition19,
            exitTransition = RouteTransition20,
            popEnterTransition = RouteTransition21,
            popExitTransition = RouteTransition22
        ) {
            // SolarRead, FastRead and LunarRead share one saveType state, which FavoriteSaveAction
            // later stores as the entry type.
            SolarReadRoute(isShowing, saveType, navController)
        }

        composable(
            route = Route.FastRead.route,
            enterTransition = RouteTransition24,
            exitTransition = RouteTransition25,
            popEnterTransition = RouteTransition26,
            popExitTransition = RouteTransition27
        ) {
            FastRoute(isShowing, saveType, navController)
        }

        composable(
            route = Route.LunarRead.route,
            enterTransition = RouteTransition29,
            exitTransition = RouteTransition30,
            popEnterTransition = RouteTransition31,
            popExitTransition = RouteTransition32
        ) {
            LunarReadRoute(isShowing, saveType, navController)
        }

        composable(
            route = Route.Read.route,
            enterTransition = RouteTransition34,
            popExitTransition = RouteTransition35
        ) {
            // Only enter and popExit transitions are set here; the others fall back to the host's
            // defaults.
            ReadRoute(readingsViewModel, isShowing)
        }

        composable(
            route = Route.Cards.route,
            enterTransition = RouteTransition37,
            exitTransition = RouteTransition38,
            popEnterTransition = RouteTransition39,
            popExitTransition = RouteTransition40
        ) {
            // searchText and searchAction are owned by the caller, so a typed query outlives this
            // destination's composition.
            CardsRoute(searchText, isShowing, navController, searchAction)
        }

        composable(
            route = Route.Favorite.route,
            enterTransition = RouteTransition42,
            exitTransition = RouteTransition43,
            popEnterTransition = RouteTransition44,
            popExitTransition = RouteTransition45
        ) {
            FavoriteRoute(isShowing, navController)
        }

        composable(
            route = Route.Detail.route,
            enterTransition = RouteTransition47,
            exitTransition = RouteTransition48,
            popEnterTransition = RouteTransition49,
            popExitTransition = RouteTransition50,
        ) {
            // detailTitle is hoisted state, so whoever navigates here sets it before the screen
            // reads it.
            DetailRoute(detailTitle, isShowing)
        }

        composable(
            route = Route.About.route,
            enterTransition = RouteTransition52,
            popExitTransition = RouteTransition53
        ) {
            AboutRoute(isShowing)
        }

        composable(
            route = Route.Preferences.route,
            enterTransition = RouteTransition55,
            popExitTransition = RouteTransition56
        ) {
            // dirty is an Int captured when the graph is built, so this screen receives that
            // value, not a later one.
            PreferencesRoute(theme, dirty, isShowing)
        }
    }
