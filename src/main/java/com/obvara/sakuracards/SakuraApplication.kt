package com.obvara.sakuracards

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt needs this annotated Application to build the components that serve injection.
 */
@HiltAndroidApp
class SakuraApplication:Application()
