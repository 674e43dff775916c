/*
 * Holds a URL and whether the banner button is active.
 */
package onramp.settings

data class BaanxData(
    val url: String,
    val isBannerButtonActive: Boolean
)
