package com.obvara.sakuracards

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** What the tests share: the app's own Hilt singleton component, the log, and a bounded wait for work on IO threads. */
internal object AppRig {
    val component: DaggerSakuraApplication_HiltComponents_SingletonC
        get() = ApplicationProvider.getApplicationContext<SakuraApplication>().generatedComponent()
            as DaggerSakuraApplication_HiltComponents_SingletonC

    fun logs(tag: String): List<String> = ShadowLog.getLogsForTag(tag).map { it.msg }

    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.nanoTime() + 5_000_000_000L
        while (!condition()) {
            check(System.nanoTime() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
