package app.swap

import io.lanrerex.android.data.entities.token.PegType
import io.lanrerex.android.data.entities.token.TokenModel

/**
 * What the token's price follows, from its list tags ("peg:usd", "peg:eur", "peg:eth", "peg:btc");
 * a token without such a tag is not pegged. The swap's slippage and price line read it.
 */
val TokenModel.tokenPeg: PegType
    get() {
        val tag = tags?.firstOrNull { it.startsWith("peg:", ignoreCase = true) }?.substring(4)?.lowercase()
        return when (tag) {
            "usd" -> PegType.PeggedToUsd.INSTANCE
            "eur" -> PegType.PeggedToEur.INSTANCE
            "eth" -> PegType.PeggedToEth.INSTANCE
            "btc" -> PegType.PeggedToBtc.INSTANCE
            else -> PegType.NotPegged.INSTANCE
        }
    }
