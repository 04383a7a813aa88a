// Stand-in for Google Play services' OnFailureListener (com.google.android.gms.tasks).
// Not Google's library.
package com.google.android.gms.tasks

fun interface OnFailureListener {
    fun onFailure(exception: Exception)
}
