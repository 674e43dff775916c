package usecase

import io.lanrerex.android.data.entities.db.TokenEntity

/** Adds tokens to the token list, as custom tokens of the wallet (HiddenTokensRepositoryImpl). */
interface AddCustomTokenUseCase {
    suspend fun saveTokens(tokens: List<TokenEntity>, updateTags: Boolean)
}
