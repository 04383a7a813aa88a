// Stand-in for Play Core's Task (com.google.android.play.core.tasks).
// Not Google's library: every task here is already complete; a listener given an executor runs
// on it, a complete listener is called as it is added.
package com.google.android.play.core.tasks

import java.util.concurrent.Executor

class Task<ResultT> private constructor(private val value: ResultT?, val exception: Exception?) {

    val isSuccessful: Boolean
        get() = exception == null

    @Suppress("UNCHECKED_CAST")
    val result: ResultT
        get() = if (exception == null) value as ResultT else throw IllegalStateException("The task failed", exception)

    fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<ResultT>): Task<ResultT> {
        if (isSuccessful) {
            executor.execute { listener.onSuccess(result) }
        }
        return this
    }

    fun addOnCompleteListener(listener: OnCompleteListener<ResultT>): Task<ResultT> {
        listener.onComplete(this)
        return this
    }

    internal companion object {
        fun <ResultT> forResult(result: ResultT) = Task(result, null)
    }
}
