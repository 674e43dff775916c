package app.di2

import androidx.lifecycle.SavedStateHandle
import io.lanrerex.android.brileria.model.BuyDisclaimerArgs

/**
 * Reads the buy arguments a buy screen was opened with.
 */
class BuyArgsResolver {

    /**
     * The disclaimer's arguments, under "buyArgs" (ToDisclaimerAction); a screen opened without
     * them cannot go on.
     */
    fun resolve(savedStateHandle: SavedStateHandle): BuyDisclaimerArgs =
        requireNotNull(savedStateHandle.get<BuyDisclaimerArgs>("buyArgs")) { "Required argument \"buyArgs\" is missing" }
}
