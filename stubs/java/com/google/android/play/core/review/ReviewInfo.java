/*
 * Stand-in for com.google.android.play.core.review.ReviewInfo (Play In-App Review, not served by
 * Maven Central), written from its callers: an opaque handle for one review flow.
 */
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
