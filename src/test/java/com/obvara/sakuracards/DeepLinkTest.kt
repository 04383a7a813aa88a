/*
 * Builds a share link for a five-card solar reading with the dynamic links builder, then resolves
 * that link as a VIEW intent for the app's package and expects it to land on MainActivity. It
 * launches MainActivity with the link and checks each drawn card, scrolled into view, beside its
 * position label. It then presses the share button and expects the share intent to carry the same
 * link. The test's own ReadingsViewModel supplies both the expected cards and the JSON encoded
 * into the link, so the activity is checked against that draw.
 */
package com.obvara.sakuracards

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import com.obvara.sakuracards.ui.reads.ReadingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A reading's link, built as the app shares it, opens that reading in MainActivity; sharing it gives the same link. */
@RunWith(AndroidJUnit4::class)
class DeepLinkTest {
    /**
     * This is an empty rule because ActivityScenario launches the activity with a custom intent
     * below, not the rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun sharedReadingLinkOpensThatReading() {
        val component = AppRig.component
        val model = ReadingsViewModel(component.provideSakuraMainRepositoryProvider.get(), component.preferenceClassProvider.get())
        model.setCardList(5)
        // Idling the main looper lets the draw reach listOfCards before it is read; without it the
        // !! below can fail on null.
        shadowOf(Looper.getMainLooper()).idle()
        // createModel builds the model that encodeJsonModel serialises into the jsondata query of
        // the link.
        model.createModel("SolarReading")
        val cards = model.listOfCards.value!!
        var shared: Uri? = null
        // The success listener stores the short link in shared, which the intent below reads right
        // away as its data.
        Firebase.dynamicLinks.shortLinkAsync {
            link = Uri.parse("https://links.example/read/?jsondata=${model.encodeJsonModel()}")
            domainUriPrefix = "https://links.example"
            androidParameters("com.obvara.sakuracards") { minimumVersion = 140 }
            socialMetaTagParameters {
                title = app.getString(R.string.HomePageTittle)
                description = app.getString(R.string.share_reading)
                imageUrl = Uri.parse("https://play-lh.googleusercontent.com/Zy-WW-5gFr_V9UDuFp1RuTFA46me4rxrjx969ald-1Juivxx24dpHDEcUNj7u82bYa28=s180-rw")
            }
        }.addOnSuccessListener { shared = it.shortLink }

        val intent = Intent(Intent.ACTION_VIEW, shared).setPackage(app.packageName)
        // Resolving the intent checks that the manifest routes this link to MainActivity; the !!
        // fails if no activity matches.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(MainActivity::class.java.name, target.name)
        // Setting the component launches exactly the resolved activity while keeping the link as
        // the intent's data.
        ActivityScenario.launch<MainActivity>(intent.setComponent(ComponentName(target.packageName, target.name)))
        compose.waitForIdle()

        // Each drawn pair is (card, rotation), and the position label comes from
        // solarModelMessages at the same index. A rotation of 0f means upright, so Message is
        // expected; any other rotation expects Warning.
        for ((index, drawn) in cards.withIndex()) {
            val position = app.getString(model.solarModelMessages[index])
            val (card, rotation) = drawn
            val text = app.getString(if (rotation == 0f) card.Message else card.Warning)
            // The list is lazy, so a card's text has to be scrolled into the tree before it can be
            // asserted.
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))
            // Going to the parent and looking for a child with the label ties each card's text to
            // its own position label.
            compose.onNodeWithText(text).assertIsDisplayed().onParent().assert(hasAnyChild(hasText(position)))
        }
        compose.onNodeWithText(app.getString(R.string.share_reading)).performClick()
        // The share button starts an activity whose EXTRA_TEXT must equal the link built at the
        // start.
        assertEquals(shared.toString(), shadowOf(app).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))
    }
}
