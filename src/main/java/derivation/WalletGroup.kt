package derivation

import io.lanrerex.android.data.wallets.api.model.WalletData

/** Wallets derived from one root, listed as one expandable row of the wallet pickers. */
data class WalletGroup(val wallets: List<WalletData>)
