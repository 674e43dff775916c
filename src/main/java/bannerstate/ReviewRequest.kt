package bannerstate

import androidx.annotation.StringRes

/**
 * A step of the review request banner: its question and the texts of its two buttons, as string
 * resources (set on the banner's views where they are shown).
 */
abstract class ReviewRequest(
    @StringRes val title: Int,
    @StringRes val positiveText: Int,
    @StringRes val negativeText: Int,
) : BannerState()
