package app.di2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import app.navigation3.ToQuabeMexDirections
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.brileria.model.BuyCryptoModel
import io.lanrerex.android.brileria.model.BuyDisclaimerArgs
import io.lanrerex.android.presentation.ui.quabemex.QuabeMexArguments

/**
 * Reads the buy arguments a buy screen was opened with, and takes the buy screen's wallet pick.
 */
class BuyArgsResolver {

    /**
     * The disclaimer's arguments, under "buyArgs" (ToDisclaimerAction); a screen opened without
     * them cannot go on.
     */
    fun resolve(savedStateHandle: SavedStateHandle): BuyDisclaimerArgs =
        requireNotNull(savedStateHandle.get<BuyDisclaimerArgs>("buyArgs")) { "Required argument \"buyArgs\" is missing" }

    /** The token to buy, under "crypto" (BuyCryptoAction, the buy list's row). */
    fun resolveArgs(savedStateHandle: SavedStateHandle): BuyCryptoModel =
        requireNotNull(savedStateHandle.get<BuyCryptoModel>("crypto")) { "Required argument \"crypto\" is missing" }

    /** The buy screen's results are listened for from its creation; nothing else to set up for the wallet pick. */
    fun start() = Unit

    /** Told of each result that is not a fiat or provider pick; the wallet pick is read by [getSelectedAddress]. */
    fun onResult() = Unit

    /** The wallet picker's answer ("walletSelected"): the picked wallet's address. */
    fun getSelectedAddress(result: Bundle): String? = result.getString("walletAddress")

    /** The wallet picker, which hands the picked wallet back under "walletSelected". */
    fun buildDefaultDirections(): NavDirections = ToQuabeMexDirections(QuabeMexArguments(AnalyticsEvent.Screen.Undefined))
}
