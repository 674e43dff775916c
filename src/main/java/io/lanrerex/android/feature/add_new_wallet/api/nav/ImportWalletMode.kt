/*
 * Two import modes, and @Keep stops code shrinking from removing or renaming them.
 */
package io.lanrerex.android.feature.add_new_wallet.api.nav

import androidx.annotation.Keep

@Keep
enum class ImportWalletMode {
    WATCH_ONLY,
    PRIVATE_OR_SEED,
}
