/*
 * Produces the navigation graph as a lambda on NavGraphBuilder, so no route is registered until a
 * host applies it. Each composable call ties one Route to its enter, exit and pop transitions and
 * to a screen factory whose result is invoked for that destination. The same MutableState objects
 * and view models are captured by every destination that receives them, so a change one screen
 * makes, such as to isShowing, is seen by the others.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.obvara.sakuracards.ui.reads.ReadingsViewModel
import com.obvara.sakuracards.ui.today.TodayViewModel
import com.google.accompanist.navigation.animation.composable

// Builds the animated navigation graph.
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
    theme: MutableState<String>
): NavGraphBuilder.() -> Unit = {

        composable(
            route = Route.Principal.route,
            exitTransition = PrincipalExitTransition(),
            popEnterTransition = PrincipalPopEnterTransition
        ) {
            // The factory returns a function that takes a receiver, and passing this and it
            // supplies the destination's animated scope and back stack entry; Principal sets no
            // enter or pop-exit transition.
            MainDestination(isShowing, actionOpacity, navController)(this, it)
        }

        composable(
            route = Route.Today.route,
            enterTransition = TodayEnterTransition(),
            exitTransition = TodayExitTransition,
            popEnterTransition = TodayPopEnterTransition,
            popExitTransition = TodayPopExitTransition
        ) {
            // Today and TodayRead receive the same TodayViewModel instance, so both screens work
            // on one state holder.
            TodayReadComposable(todayViewModel, isShowing, navController)(this, it)
        }

        composable(
            route = Route.TodayRead.route,
            enterTransition = TodayReadEnterTransition(),
            exitTransition = TodayReadExitTransition(),
            popEnterTransition = TodayReadPopEnterTransition(),
            popExitTransition = TodayReadPopExitTransition(),
        ) {
            // These transitions are created by calling factories, unlike routes such as Readings
            // that pass stored values.
            TodayDetailContent(todayViewModel, isShowing)(this, it)
        }

        composable(
            route = Route.Readings.route,
            enterTransition = ReadingsEnterTransition,
            exitTransition = ReadingsExitTransition,
            popEnterTransition = ReadingsPopEnterTransition,
            popExitTransition = ReadingsPopExitTransition
        ) {
            // Readings passes its transition values directly, so the same instances are reused
            // each time the graph is built.
            ReadingsDestination(isShowing, navController)(this, it)
        }

        composable(
            route = Route.SolarRead.route,
            enterTransition = SolarReadEnterTransition,
            exitTransition = SolarReadExitTransition,
            popEnterTransition = SolarReadPopEnterTransition,
            popExitTransition = SolarReadPopExitTransition
        ) {
            // SolarRead, FastRead and LunarRead all receive saveType, the state FavoriteSaveAction
            // reads when it stores a favorite.
            SolarReadDestination(isShowing, saveType, navController)(this, it)
        }

        composable(
            route = Route.FastRead.route,
            enterTransition = EnterFromRight,
            exitTransition = ExitToLeft,
            popEnterTransition = EnterFromLeft,
            popExitTransition = ExitToRight
        ) {
            // FastRead uses the generic left and right slide pairs rather than transitions
            // specific to its route.
            FastReadDestination(isShowing, saveType, navController)(this, it)
        }

        composable(
            route = Route.LunarRead.route,
            enterTransition = EnterFromRightAlt,
            exitTransition = ExitToLeftAlt,
            popEnterTransition = EnterFromLeftAlt,
            popExitTransition = ExitToRightAlt
        ) {
            // Unlike most routes, this content calls invoke inside with(...) on the returned
            // value, passing the back stack entry.
            with(RootNavigationLunarContent(isShowing, saveType, navController)) { invoke(it) }
        }

        composable(
            route = Route.Read.route,
            enterTransition = ReadEnterTransition(),
            popExitTransition = ReadPopExitTransition()
        ) {
            // Read is the only destination given readingsViewModel, and it sets only enter and
            // pop-exit transitions.
            with(RootNavigationReadContent(readingsViewModel, isShowing)) { invoke(it) }
        }

        composable(
            route = Route.Cards.route,
            enterTransition = CardsEnterTransition(),
            exitTransition = CardsExitTransition(),
            popEnterTransition = CardsPopEnterTransition(),
            popExitTransition = CardsPopExitTransition()
        ) {
            // Cards receives both search states: searchText holds the field's TextFieldValue and
            // searchAction a Boolean flag.
            with(RootNavigationCardsContent(searchText, isShowing, navController, searchAction)) { invoke(it) }
        }

        composable(
            route = Route.Favorite.route,
            enterTransition = FavoriteEnterTransition,
            exitTransition = FavoriteExitTransition,
            popEnterTransition = FavoritePopEnterTransition,
            popExitTransition = FavoritePopExitTransition
        ) {
            // Favorite receives only the visibility state and the controller.
            FavoriteDestination(isShowing, navController)(this, it)
        }

        composable(
            route = Route.Detail.route,
            enterTransition = DetailEnterTransition,
            exitTransition = DetailExitTransition,
            popEnterTransition = DetailPopEnterTransition,
            popExitTransition = DetailPopExitTransition,
        ) {
            // detailTitle is an Int state shared with the caller, so the detail screen and the
            // outer UI see one value.
            DetailComposable(detailTitle, isShowing)(this, it)
        }

        composable(
            route = Route.About.route,
            enterTransition = EnterSlideHorizontal,
            popExitTransition = ExitSlideHorizontal
        ) {
            // About and Preferences set only enter and pop-exit slides and leave the other
            // directions to the host.
            AboutComposable(isShowing)(this, it)
        }

        composable(
            route = Route.Preferences.route,
            enterTransition = EnterSlideHorizontalAlt,
            popExitTransition = ExitSlideHorizontalAlt
        ) {
            // Only Preferences receives the theme state, so changes it makes reach the caller's
            // MutableState.
            PreferencesComposable(theme, isShowing)(this, it)
        }
    }
