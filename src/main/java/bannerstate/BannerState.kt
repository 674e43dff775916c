package bannerstate

/**
 * What the home's banner slot shows: nothing, the portfolio highlights, or one step of the review
 * request (the question, the feedback offer, the rating offer).
 */
sealed class BannerState {
    object Hidden : BannerState()

    object Highlights : BannerState()

    object Prompt : ReviewRequest("Enjoying LanreRex?", "Yes", "Not really")

    object Feedback : ReviewRequest("Tell us what to improve?", "Ok", "No, thanks")

    object Rate : ReviewRequest("Rate the app", "Ok", "No, thanks")
}
