package bannerstate

import io.lanrerex.android.R

/**
 * What the home's banner slot shows: nothing, the portfolio highlights, or one step of the review
 * request (the question, the feedback offer, the rating offer).
 */
sealed class BannerState {
    object Hidden : BannerState()

    object Highlights : BannerState()

    object Prompt : ReviewRequest(
        R.string.review_banner_prompt_title, R.string.review_banner_prompt_positive, R.string.review_banner_prompt_negative
    )

    object Feedback : ReviewRequest(R.string.review_banner_feedback_title, R.string.review_banner_ok, R.string.review_banner_no_thanks)

    object Rate : ReviewRequest(R.string.review_banner_rate_title, R.string.review_banner_ok, R.string.review_banner_no_thanks)
}
