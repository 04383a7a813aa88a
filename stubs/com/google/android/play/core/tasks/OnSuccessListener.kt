// Stand-in for Play Core's OnSuccessListener (com.google.android.play.core.tasks).
// Not Google's library.
package com.google.android.play.core.tasks

fun interface OnSuccessListener<ResultT> {
    fun onSuccess(result: ResultT)
}
