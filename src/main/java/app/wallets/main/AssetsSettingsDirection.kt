package app.wallets.main

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

/**
 * Navigation action to the asset view settings; [highlightHideItems] flashes the hide switches
 * that are on when the screen has come in.
 */
data class AssetsSettingsDirection(val highlightHideItems: Boolean) : NavDirections {
    override val actionId: Int
        get() = R.id.toAssetsViewSettings

    override val arguments: Bundle
        get() = Bundle().apply { putBoolean("highlightHideItems", highlightHideItems) }
}
