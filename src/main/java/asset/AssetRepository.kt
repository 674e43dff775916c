package asset

import cells.BuyTokenCell
import price.PriceRepository
import java.math.BigDecimal

/** The token store the buy list takes for its rows' token data (TokensRepositoryImpl). */
typealias AssetRepository = token.repo.TokenRepository

/**
 * The rows with each token's stored USD price in their fiat line, in the given order. The buy list passes no
 * balances; its rows already carry their token data from [assetRepository].
 */
suspend fun List<BuyTokenCell>.fill(
    priceRepository: PriceRepository,
    balanceRepository: Nothing?,
    assetRepository: AssetRepository,
): List<BuyTokenCell> {
    val prices = groupBy { it.chainId }.flatMap { (chainId, cells) ->
        priceRepository.loadBalances(chainId, cells.map { it.address }).map { (address, price) -> (chainId to address.lowercase()) to price }
    }.toMap()
    return map { cell ->
        val price: BigDecimal? = prices[cell.chainId to cell.address.lowercase()]
        if (price == null) cell else cell.copy(amounts = cell.amounts.copy(fiatAmountStr = "$" + price.stripTrailingZeros().toPlainString(), fiatAmount = price))
    }
}
