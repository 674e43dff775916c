package wallets.banner

/**
 * Records that the user turned the review request down.
 */
suspend fun MainBannerViewModel.declineAppReview() {
    appReviewManager.requestDenied()
}
