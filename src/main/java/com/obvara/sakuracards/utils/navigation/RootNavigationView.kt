/*
 * Builds the app's root Compose screen: a Scaffold whose top bar is chosen from the current
 * back-stack route, and whose body is an animated nav host with an optional side menu drawn over
 * it. Screen-wide UI state such as menu visibility, action opacity, search mode and text, detail
 * title and save type is created once here with remember. The same MutableState objects go both to
 * the top-bar lambdas and to AnimatedNavGraphBuilder, so a change on either side is seen by the
 * other. A non-empty jsonString causes one navigation to the Read route, but only after the graph
 * exists. findActivity unwraps the context to reach the Activity that the purchase action
 * receives.
 */
package com.obvara.sakuracards.utils.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.obvara.sakuracards.MainViewModel
import com.obvara.sakuracards.R
import com.obvara.sakuracards.ui.reads.ReadingsViewModel
import com.obvara.sakuracards.ui.today.TodayViewModel
import com.obvara.sakuracards.utils.menu.MenuAction
import com.obvara.sakuracards.utils.menu.MenuViewModel
import com.obvara.sakuracards.utils.menu.SideMenuView
import com.obvara.sakuracards.utils.search.SearchView
import com.obvara.sakuracards.utils.topbar.TopBar
import com.google.accompanist.navigation.animation.AnimatedComposeNavigator
import com.google.accompanist.navigation.animation.AnimatedNavHost

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun RootNavigationView(theme: MutableState<String>, jsonString: MutableState<String>) {
    // Passing this navigator to rememberNavController registers it with the controller, which the
    // Accompanist AnimatedNavHost below needs in order to run its transitions.
    val navigator = remember { AnimatedComposeNavigator() }
    val navController = rememberNavController(navigator)
    // Controls whether SideMenuView is drawn. The top bar's first action toggles it, and the
    // menu's callbacks receive it so they can hide the menu.
    val isShowing = remember { mutableStateOf(false) }
    // Starts at 0, so the Principal share action begins fully transparent. The graph builder gets
    // the same state and can change it.
    val actionOpacity = remember { mutableStateOf(0.0f) }
    val detailShareOpacity = remember { mutableStateOf(1f) }
    // Holds a string resource id rather than text. Only the Detail top bar reads it.
    val detailTitle = remember { mutableStateOf(R.string.Read) }
    // While true, the Cards route shows SearchView instead of its TopBar.
    val searchAction = remember { mutableStateOf(false) }
    val searchText = remember { mutableStateOf(TextFieldValue("", TextRange.Zero)) }
    // Starts empty. The graph builder receives it, and the Read route's favorite action reads it
    // when saving.
    val saveType = remember { mutableStateOf("") }

    val mainViewModel = hiltViewModel<MainViewModel>()
    val todayViewModel = hiltViewModel<TodayViewModel>()
    val readingsViewModel = hiltViewModel<ReadingsViewModel>()

    val context = LocalContext.current
    val view = LocalView.current

    val activity = context.findActivity()

    // Not wrapped in an effect, so it runs on each recomposition of RootNavigationView.
    mainViewModel.connect()

    // Used by the else branch, which covers any route not matched below, including a null route
    // before the graph is set.
    val topApplicationBar: @Composable (() -> Unit) = {
        TopBar({
            ToggleIsShowingAction(isShowing)
        }, null, MenuViewModel.Principal, actionOpacity, MenuAction.ShareAction, null)
    }

    // Delegated state, so each route change recomposes this function and the top bar is chosen
    // again.
    val currentBackStack by navController.currentBackStackEntryAsState()

    // The back stack holds an entry once the nav host below has set its graph: only then can the link navigate.
    if (jsonString.value.isNotEmpty() && currentBackStack != null) {
        // Keyed on Unit, so while this branch stays in composition the navigation runs once and
        // not on every recomposition.
        LaunchedEffect(Unit) {
            // The payload string is passed as the first argument and 0 as the second.
            navController.navigate(Route.Read.createNavRoute( jsonString.value, 0 ))
        }
    }

    Scaffold(
        topBar = {
            val topBar: @Composable (() -> Unit) = when (currentBackStack?.destination?.route) {
                // Principal is the only route whose first action toggles the side menu instead of
                // popping the back stack.
                Route.Principal.route -> {
                    {
                        TopBar({
                            ToggleIsShowingAction(isShowing)
                        }, {
                            ShareAction(view, context)()
                        }, MenuViewModel.Principal, actionOpacity, MenuAction.ShareAction, null)
                    }
                }
                // Screens like this one pass null as the second callback with
                // MenuAction.NullAction, so the bar has only the back action.
                Route.Today.route -> {
                    {
                        TopBar({
                            navController.popBackStack()
                        }, null, MenuViewModel.Today, null, MenuAction.NullAction, null)
                    }
                }
                Route.TodayRead.route -> {
                    {
                        TopBar({
                            navController.popBackStack()
                        }, null, MenuViewModel.TodayRead, null, MenuAction.NullAction, null)
                    }
                }
                Route.Readings.route -> {
                    {
                        TopBar({
                            navController.popBackStack()
                        }, null, MenuViewModel.Readings, null, MenuAction.NullAction, null)
                    }
                }
                Route.SolarRead.route -> {
                    {
                        TopBar({
                            navController.popBackStack()
                        }, null, MenuViewModel.SolarRead, null, MenuAction.NullAction, null)
                    }
                }
                Route.FastRead.route -> {
                    {
                        TopBar({
                            navController.popBackStack()
                        }, null, MenuViewModel.FastRead, null, MenuAction.NullAction, null)
                    }
                }
                Route.LunarRead.route -> {
                    {
                        TopBar({
                            navController.popBackStack()
                        }, null, MenuViewModel.LunarRead, null, MenuAction.NullAction, null)
                    }
                }
                Route.Cards.route -> {
                    // Picks the bar from searchAction on each recomposition, and the clear
                    // callback resets both searchAction and searchText.
                    if (searchAction.value) {
                        {
                            SearchView(searchText) { ClearSearchAction(searchAction, searchText)() }
                        }
                    } else {
                        {
                            TopBar({
                                navController.popBackStack()
                            }, { ShowSearchAction(searchAction)() }, MenuViewModel.Cards, null, MenuAction.SearchAction, null)
                        }
                    }
                }
                Route.Favorite.route -> {
                    {
                        TopBar({
                            navController.popBackStack()
                        }, null, MenuViewModel.Favorite, null, MenuAction.NullAction, null)
                    }
                }
                // Unlike Principal, Detail uses detailShareOpacity, fixed at 1f, and is the only
                // route that passes a title.
                Route.Detail.route -> {
                    {
                        TopBar({
                            navController.popBackStack()
                        }, { ShareAction(view, context)() }, MenuViewModel.Detail, detailShareOpacity, MenuAction.ShareAction, detailTitle.value)
                    }
                }
                Route.Preferences.route -> {
                    {
                        TopBar({
                            navController.popBackStack()
                        }, null, MenuViewModel.Preferences, null, MenuAction.NullAction, null)
                    }
                }
                Route.About.route -> {
                    {
                        TopBar({
                            navController.popBackStack()
                        }, null, MenuViewModel.About, null, MenuAction.NullAction, null)
                    }
                }
                // The second callback saves the current reading through readingsViewModel, using
                // saveType to describe it.
                Route.Read.route -> {
                    {
                        TopBar({
                            navController.popBackStack()
                        }, { FavoriteSaveAction(readingsViewModel, saveType, context) }, MenuViewModel.Read, null, MenuAction.FavoriteAction, null)
                    }
                }
                else -> topApplicationBar
            }

            topBar()

        }, content = { padding ->

            if (isShowing.value) {
                // navigate() without popUpTo pushes the tapped route onto the back stack.
                SideMenuView(HideDialogAction(isShowing), NavigateToRouteAction(navController), {
                    // activity comes from findActivity and may be null if the context chain holds
                    // no Activity.
                    BuySkuAction(activity, mainViewModel, isShowing)()
                }, {
                    ShareAppAction(context, isShowing)()
                })
            }

            AnimatedNavHost(navController, Route.Principal.route) {
                // AnimatedNavGraphBuilder returns a function that is applied to this
                // NavGraphBuilder to register the destinations.
                AnimatedNavGraphBuilder(
                    isShowing = isShowing,
                    actionOpacity = actionOpacity,
                    navController = navController,
                    todayViewModel = todayViewModel,
                    saveType = saveType,
                    readingsViewModel = readingsViewModel,
                    searchText = searchText,
                    searchAction = searchAction,
                    detailTitle = detailTitle,
                    theme = theme
                )(this)
            }
        })
}

/**
 * Follows baseContext through the ContextWrapper chain until it finds an Activity. It returns null
 * when the chain ends in a context that is neither an Activity nor a wrapper.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
