// Stand-in for Play Core's OnCompleteListener (com.google.android.play.core.tasks).
// Not Google's library.
package com.google.android.play.core.tasks

fun interface OnCompleteListener<ResultT> {
    fun onComplete(task: Task<ResultT>)
}
