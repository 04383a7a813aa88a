/*
 * Keeps a review counter and an ads flag read from PreferencesManager, and starts the "remove_ads"
 * purchase through BillingRepository. All work runs on one IO scope owned by the view model, which
 * is cancelled when the view model is cleared. Calling connect bumps the stored counter, wrapping
 * to 0 past 30. It publishes the count as read, then the ads flag, then clears the onboarding
 * flag.
 */
package com.obvara.sakuracards

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvara.sakuracards.preferences.PreferencesManager
import com.obvara.sakuracards.repository.BillingRepository
import com.obvara.sakuracards.repository.launchBillingFlow
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    private val billingRepository: BillingRepository,
    private val preferencesManager: PreferencesManager,
): ViewModel(), CoroutineScope {
    val _reviewCount = MutableLiveData<Int>()
    val reviewCount: LiveData<Int> = _reviewCount
    val _showAds = MutableLiveData<Boolean>()

    /**
     * With a SupervisorJob, a failing launch does not cancel its sibling coroutines.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
    /**
     * This scope shares this view model's Job, so cancelling in onCleared stops its coroutines
     * too.
     */
    val viewModelScope = CoroutineScope(coroutineContext)

    // The scope is this view model's own, so it is cancelled with it.
    override fun onCleared() = cancel()

    fun buySku(activity: Activity) {
        viewModelScope.launch {
            billingRepository.launchBillingFlow(activity, "remove_ads")
        }
    }

    fun connect() {
        viewModelScope.launch {
            val totalCount = preferencesManager.reviewCount.first()
            updateReviewCount(totalCount)

            // This posts the value read before the increment, and it uses postValue because the
            // coroutine runs on an IO thread.
            _reviewCount.postValue(totalCount)

            //ANUNCIOS
            _showAds.postValue(preferencesManager.adsShow.first())

            saveOnboardingStatus()
        }
    }

    private fun updateReviewCount(count: Int) {
        // For example, a stored 29 writes 30, and a stored 30 gives 31, which writes 0, so the
        // counter cycles from 0 to 30.
        val totalCount = count + 1 //aumenta en 1 las vistas

        // Past 30 the counter starts over from zero
        if(totalCount <=30) {
            // The write runs in its own coroutine and is not awaited, so connect goes on before it
            // completes.
            viewModelScope.launch() {
                preferencesManager.reviewCount(totalCount)
            }
        } else {
            viewModelScope.launch() {
                preferencesManager.reviewCount(0)
            }
        }
    }

    private fun saveOnboardingStatus() {
        viewModelScope.launch {
            preferencesManager.onBoarding(false)
        }
    }
}
