/*
 * Serializable bookmark configuration: a list of sections, each with a type string and its titled
 * URL bookmarks.
 */
package io.lanrerex.android.data.web3_browser.impl.model

import kotlinx.serialization.Serializable

@Serializable
class BookmarksConfig(
    val sections: List<Section>
) {
    @Serializable
    class Section(
        val type: String,
        val bookmarks: List<Bookmark>
    )

    @Serializable
    class Bookmark(
        val title: String,
        val url: String,
        val isAvailableAndroid: Boolean = true
    )
}
