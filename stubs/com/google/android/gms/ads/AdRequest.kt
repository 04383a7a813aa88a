// Stand-in for the Google Mobile Ads SDK's AdRequest (com.google.android.gms.ads).
// Not Google's SDK: there is no ad network here, so a request carries nothing.
package com.google.android.gms.ads

class AdRequest private constructor() {

    class Builder {
        fun build() = AdRequest()
    }
}
