package app.wallet.usecase

import io.lanrerex.android.data.entities.token.TokenModel

/** Исключает небезопасные кастомные токены */
val NonCustomTokenFilter: (TokenModel) -> Boolean = { token ->
    token.type != TokenModel.TokenType.CUSTOM_UNSAFE
}
