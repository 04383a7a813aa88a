// Stand-in for Google Play services' Task (com.google.android.gms.tasks), as the Firebase
// stand-ins return it. Not Google's library: every task here is already complete, so a listener
// is called as it is added, on the caller's thread.
package com.google.android.gms.tasks

import android.app.Activity

class Task<TResult> private constructor(private val value: TResult?, private val failure: Exception?) {

    fun addOnSuccessListener(listener: OnSuccessListener<TResult>): Task<TResult> {
        if (failure == null) {
            @Suppress("UNCHECKED_CAST")
            listener.onSuccess(value as TResult)
        }
        return this
    }

    fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<TResult>): Task<TResult> =
        addOnSuccessListener(listener)

    fun addOnFailureListener(listener: OnFailureListener): Task<TResult> {
        failure?.let { listener.onFailure(it) }
        return this
    }

    internal companion object {
        fun <TResult> forResult(result: TResult) = Task(result, null)

        fun <TResult> forException(exception: Exception) = Task<TResult>(null, exception)
    }
}
