package app.hiddentokens

import io.lanrerex.android.data.entities.db.TokenEntity
import token.repo.TokenRepository
import usecase.AddCustomTokenUseCase

/** Stores the picked tokens in the token list, so the wallet's assets include them. */
class AddCustomTokenUseCaseImpl(private val tokensRepository: TokenRepository) : AddCustomTokenUseCase {

    override suspend fun saveTokens(tokens: List<TokenEntity>, updateTags: Boolean) {
        tokens.forEach { tokensRepository.updateToken(it, shouldInsert = true) }
    }
}
