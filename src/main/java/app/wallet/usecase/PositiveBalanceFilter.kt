package app.wallet.usecase

import io.lanrerex.android.data.entities.token.TokenModel

/** Токены с положительным балансом */
val PositiveBalanceFilter: (TokenModel) -> Boolean = { token ->
    token.hasPositiveAssetBalance()
}
