/*
 * Matches any Image item, so every Image in the list is drawn as a network icon.
 */
package app.walletconnect2

import io.lanrerex.android.data.model.Image

val WcNetworkIconPredicate: (item: Any?, items: List<Any>, position: Int) -> Boolean =
    { item, _, _ ->
        item is Image
    }
