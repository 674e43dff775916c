package ui.cells

import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.model.Image

/**
 * A row of the hidden tokens list: the token, its network's icon (only when the list shows all
 * networks), its balance and the logos of the lists that know it (built by
 * app.hiddentokens.HiddenTokensBuilder).
 */
class HiddenTokenItem(
    val chainIcon: Int?,
    val name: String,
    val address: String,
    val chainId: Int,
    val amounts: TokenAmounts,
    val icon: TokenImage,
    val providerImages: List<Image>,
) {
    /** The balance in the token and in the app's currency, and an optional second pair. */
    class TokenAmounts(
        val amount: String,
        val fiatAmount: String,
        val secondaryAmount: String?,
        val secondaryFiatAmount: String?,
    )
}
