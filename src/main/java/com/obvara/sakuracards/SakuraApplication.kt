/*
 * Application class that Hilt sets up, extending its generated base class.
 */
package com.obvara.sakuracards

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class SakuraApplication:Hilt_SakuraApplication()
