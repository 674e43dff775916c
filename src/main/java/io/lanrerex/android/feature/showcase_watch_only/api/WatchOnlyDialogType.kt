/*
 * Picks the watch-only dialog variant, which is parcelled by its name string.
 */
package io.lanrerex.android.feature.showcase_watch_only.api

import androidx.annotation.Keep

@Keep
enum class WatchOnlyDialogType {
    IMPORT,
    OTHERS
}
