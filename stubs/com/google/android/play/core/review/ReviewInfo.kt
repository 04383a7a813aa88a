// Stand-in for Play Core's ReviewInfo (com.google.android.play.core.review).
// Not Google's library: the token of a granted review request.
package com.google.android.play.core.review

class ReviewInfo internal constructor()
