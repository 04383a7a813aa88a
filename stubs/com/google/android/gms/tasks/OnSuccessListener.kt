// Stand-in for Google Play services' OnSuccessListener (com.google.android.gms.tasks).
// Not Google's library.
package com.google.android.gms.tasks

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}
