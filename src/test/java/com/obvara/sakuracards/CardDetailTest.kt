/*
 * Reaches the first card's detail through the menu and catalogue, then checks the upright page. It
 * switches to the inverted page and taps share. It then follows the chooser to a PNG served by the
 * app's FileProvider. The LegacyBitmapWithColorSpace shadow, installed through @Config, makes
 * capturing the screen possible on legacy graphics.
 */
package com.obvara.sakuracards

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.net.Uri
import android.provider.OpenableColumns
import android.util.DisplayMetrics
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.IntentCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obvara.sakuracards.data.CardData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyBitmap

/** A card's detail, upright and inverted pages, and the screen shared as a PNG through the FileProvider. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [LegacyBitmapWithColorSpace::class])
class CardDetailTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)

    private fun assertShown(vararg ids: Int) = ids.forEach { compose.onNodeWithText(text(it)).assertIsDisplayed() }

    @Test
    fun pagesShowUprightAndInvertedReadingsAndShareTheScreenAsImage() {
        // first() throws if CardData.cards() is empty.
        val card = CardData.cards().first()
        compose.onNodeWithContentDescription("Menu Icon").performClick()
        compose.onNodeWithText(text(R.string.menu_name_4)).performClick()
        // Catalogue tiles are found by a content description equal to the card's name.
        compose.onNodeWithContentDescription(text(card.Cardname)).performClick()
        compose.waitForIdle()

        // Keywords are split by position: the first three appear on the upright page and the rest
        // on the inverted page, which is why drop(3) follows.
        assertShown(card.Cardname, R.string.Idea, card.Idea, R.string.Message, card.Message, *card.KeyWord.take(3).toIntArray())
        // Index 1 among the selectable nodes is taken to be the inverted tab, so reordering the
        // tabs changes what this opens.
        compose.onAllNodes(isSelectable())[1].performClick()
        compose.waitForIdle()
        assertShown(R.string.Inverted, card.Inverted, R.string.Warning, card.Warning, *card.KeyWord.drop(3).toIntArray())

        compose.onNodeWithContentDescription(text(R.string.share_reading)).performClick()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT. The !! fails the test if that
        // intent is missing.
        val send = IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "image/png", send.action to send.type)
        val image = IntentCompat.getParcelableExtra(send, Intent.EXTRA_STREAM, Uri::class.java)!!
        // The authority must be the package name plus ".fileprovider"; for package a.b that is
        // a.b.fileprovider.
        assertEquals("${app.packageName}.fileprovider", image.authority)
        assertEquals("image/png", app.contentResolver.getType(image))
        // Queries the provider for the stored file's size. A positive size shows the capture
        // really wrote bytes.
        val size = app.contentResolver.query(image, arrayOf(OpenableColumns.SIZE), null, null, null)!!
            .use { it.moveToFirst(); it.getLong(0) }
        assertTrue(size > 0)
    }
}

/**
 * Robolectric's legacy graphics (the only ones on Arm Linux) leave out the createBitmap form that Compose's vector
 * icons draw through when the screen is captured; it gets a legacy bitmap of the same size.
 */
@Implements(Bitmap::class)
class LegacyBitmapWithColorSpace : ShadowLegacyBitmap() {
    companion object {
        @JvmStatic
        @Implementation
        fun createBitmap(display: DisplayMetrics?, width: Int, height: Int, config: Bitmap.Config, hasAlpha: Boolean,
            colorSpace: ColorSpace?): Bitmap = Bitmap.createBitmap(display, width, height, config, hasAlpha)
    }
}
