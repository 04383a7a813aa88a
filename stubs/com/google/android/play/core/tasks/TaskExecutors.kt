// Stand-in for Play Core's TaskExecutors (com.google.android.play.core.tasks).
// Not Google's library: MAIN_THREAD posts each command to the main looper.
package com.google.android.play.core.tasks

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor

object TaskExecutors {
    @JvmField
    val MAIN_THREAD: Executor = Executor { command -> Handler(Looper.getMainLooper()).post(command) }
}
