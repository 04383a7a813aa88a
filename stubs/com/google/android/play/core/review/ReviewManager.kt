// Stand-in for Play Core's ReviewManager (com.google.android.play.core.review).
// Not Google's library: there is no store here, so a review request is granted and the review
// flow completes without showing anything.
package com.google.android.play.core.review

import android.app.Activity

import com.google.android.play.core.tasks.Task

class ReviewManager internal constructor() {

    fun requestReviewFlow(): Task<ReviewInfo> = Task.forResult(ReviewInfo())

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> = Task.forResult(null)
}
