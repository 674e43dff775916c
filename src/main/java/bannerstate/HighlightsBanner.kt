package bannerstate

/**
 * The portfolio highlights banner: a tap opens its url in the browser, with {wallet_address}
 * replaced by the current address.
 */
class HighlightsBanner(val url: String?)
