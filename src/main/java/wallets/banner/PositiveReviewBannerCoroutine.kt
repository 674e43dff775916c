package wallets.banner

/**
 * Requests a review without an activity, unlike the activity overload.
 */
suspend fun MainBannerViewModel.positiveReviewBannerCoroutine() {
    appReviewManager.requestDenied()
}
