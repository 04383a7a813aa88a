/*
 * Supplies the onboarding carousel pages and passes through the stored onboarding flag from the
 * preferences manager. The three pages are built once, in order, as resource ids for the UI to
 * resolve.
 */
package com.obvara.sakuracards.ui.onboarding

import androidx.lifecycle.ViewModel
import com.obvara.sakuracards.R
import com.obvara.sakuracards.preferences.PreferencesManager
import kotlinx.coroutines.flow.Flow

class OnBoardingViewModel(preferencesManager: PreferencesManager) : ViewModel() {

    /**
     * Taken directly from the preferences manager and never collected here.
     */
    val onBoarding: Flow<Boolean> = preferencesManager.onBoarding

    /**
     * Starts empty and is overwritten in init. Because it is a public var, callers can still
     * replace the list.
     */
    var onBoardingData = arrayListOf<CarouselData>()

    init {
        onBoardingData = arrayListOf(
            CarouselData(
                R.string.Header1,
                R.string.Body1,
                R.drawable.carousel0
            ),
            CarouselData(
                R.string.Header2,
                R.string.Body2,
                R.drawable.carousel1
            ),
            CarouselData(
                R.string.Header3,
                R.string.Body3,
                R.drawable.carousel2
            )
        )
    }

    /**
     * All three fields are Android resource ids (two strings and a drawable), not the text or
     * image itself.
     */
    data class CarouselData(
        val header: Int,
        val body: Int,
        val icon: Int
    )
}
