/*
 * Builds a NavHostController by hand with a ComposeNavigator and a graph of the Principal, Read
 * and Detail routes, each with empty content. It navigates with Route.Read.createNavRoute,
 * NavigateToRead and OpenDetail, and checks each landing entry's route and string arguments. Every
 * argument comes back as a string.
 */
package com.obvara.sakuracards.utils.navigation

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.obvara.sakuracards.R
import com.obvara.sakuracards.models.ReadModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Route building: the routes the app's actions build resolve, in a graph declared as the app's
 * (routes only), to their destination with the arguments the destinations read back.
 */
@RunWith(AndroidJUnit4::class)
class RouteTest {
    @Test
    fun builtRoutesReachTheirDestinationWithTheirArguments() {
        val nav = NavHostController(ApplicationProvider.getApplicationContext())
        // Composable destinations need the ComposeNavigator in the provider before the graph is
        // built, or the controller cannot find their navigator.
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.graph = nav.createGraph(Route.Principal.route) {
            listOf(Route.Principal, Route.Read, Route.Detail).forEach { composable(it.route) {} }
        }
        // The pattern takes model first, then id.
        assertEquals("read/{model}/{id}", Route.Read.route)

        // Two readings with rotations 180f and 0f are passed whole as one JSON argument, and must
        // come back identical.
        val json = Gson().toJson(listOf(ReadModel("SolarReading", R.string.CardName_Arrow, 180f), ReadModel("SolarReading", R.string.CardName_TheBig, 0f)))
        nav.navigate(Route.Read.createNavRoute(json, 0))
        var entry = nav.currentBackStackEntry!!
        assertEquals(Route.Read.route, entry.destination.route)
        assertEquals(json, entry.arguments?.getString("model"))
        assertEquals("0", entry.arguments?.getString("id"))

        // Given only an id, NavigateToRead leaves the model argument as the literal text "null",
        // and 17 arrives as "17".
        NavigateToRead(nav)(17)
        entry = nav.currentBackStackEntry!!
        assertEquals("null", entry.arguments?.getString("model"))
        assertEquals("17", entry.arguments?.getString("id"))

        OpenDetail(nav)(R.string.CardName_TheBig)
        entry = nav.currentBackStackEntry!!
        assertEquals("detail/{id}", entry.destination.route)
        // The id travels as a string and is turned back into the resource int.
        assertEquals(R.string.CardName_TheBig, entry.arguments?.getString(NavArg.Id.key)?.toInt())
    }
}
