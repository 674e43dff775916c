/*
 * Builds a ToBrowser that is never fullscreen, with navigation and bookmark on by default.
 */
package app.web3search

fun toBrowser(
    uri: String,
    withNavigation: Boolean = true,
    withBookmark: Boolean = true
) = ToBrowser(uri, false, withNavigation, withBookmark)
