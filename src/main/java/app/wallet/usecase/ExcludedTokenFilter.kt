package app.wallet.usecase

import io.lanrerex.android.data.entities.token.TokenModel
import app.data.entity.HiddenEntity

/**
 * Фильтр скрытых токенов
 *
 * @property excluded Список исключаемых токенов
 */
class ExcludedTokenFilter(private val excluded: Set<HiddenEntity>) :
    (TokenModel) -> Boolean {
    /**
     * Invoke
     *
     * @param token [TokenModel]
     * @return true, если токен не исключён
     */
    override fun invoke(token: TokenModel): Boolean {
        // Hidden entries match on chain id and address together, so the same address on another
        // chain stays visible.
        val key = HiddenEntity(token.chainId, token.address)
        // An empty set excludes nothing, so every token passes.
        return key !in excluded
    }
}
