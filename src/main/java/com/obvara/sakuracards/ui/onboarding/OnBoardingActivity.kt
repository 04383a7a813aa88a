/*
 * Launch screen that decides whether onboarding is shown. It installs the splash screen, then
 * reads the first onboarding flag from its view model. If the flag is false it opens MainActivity
 * at once; otherwise it renders OnBoardingView, whose finish callback opens MainActivity and
 * closes this activity.
 */
package com.obvara.sakuracards.ui.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.obvara.sakuracards.MainActivity
import com.obvara.sakuracards.utils.theme.SakuraTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity() {

    private val viewModel: OnBoardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        installSplashScreen()

        // runBlocking holds onCreate until the flag's first value arrives, so the choice is made
        // before any content is set.
        val showOnBoarding = runBlocking { viewModel.onBoarding.first() }
        if (!showOnBoarding) {
            val intent = Intent(applicationContext, MainActivity::class.java)
            startActivity(intent)
            finish()
        }

        setContent {
            SakuraTheme("") {
                Surface(
                    color = MaterialTheme.colors.surface,
                ) {
                    OnBoardingView(::openMain)
                }
            }
        }
    }

    /**
     * Passed to OnBoardingView as its callback. finish() removes this activity, so pressing back
     * from MainActivity does not return to onboarding.
     */
    private fun openMain() {
        val intent = Intent(applicationContext, MainActivity::class.java)
        startActivity(intent)
        finish()
    }
}
