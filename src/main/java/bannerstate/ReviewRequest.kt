package bannerstate

/**
 * A step of the review request banner: its question and the texts of its two buttons.
 */
abstract class ReviewRequest(
    val title: CharSequence,
    val positiveText: CharSequence,
    val negativeText: CharSequence,
) : BannerState()
