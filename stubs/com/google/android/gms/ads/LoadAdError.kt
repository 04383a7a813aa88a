// Stand-in for the Google Mobile Ads SDK's LoadAdError (com.google.android.gms.ads).
// Not Google's SDK: tells why no ad was loaded.
package com.google.android.gms.ads

class LoadAdError(val message: String)
