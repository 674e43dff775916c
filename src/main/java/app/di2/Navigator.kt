package app.di2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation3.BuyCryptoAction
import app.navigation3.ShowcaseDirection
import io.lanrerex.android.R
import io.lanrerex.android.brileria.model.BuyCryptoModel
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage

/**
 * Where the token details menu (TokenDetailsMenuViewModel) leads: the buy screen for a token, the
 * warning shown before it, and the confirmation of a custom token's removal.
 */
class Navigator {

    fun toBuy(token: BuyCryptoModel): NavDirections = BuyCryptoAction(token)

    fun toWarning(message: ShowcaseInfoMessage): NavDirections = ShowcaseDirection(message)

    /** The removal's answer comes back to the details screen as the "confirm" result. */
    fun toMenu(): NavDirections = ActionOnlyNavDirections(R.id.toCustomTokenApproveDeleteDialog)
}
