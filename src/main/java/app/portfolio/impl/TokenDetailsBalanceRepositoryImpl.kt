/*
 * Streams one token balance for one wallet on one chain. It emits any cached row first and stops
 * if that row is recent. Otherwise it fetches the token overview, caches it with a clock-derived
 * timestamp, and emits the fetched result.
 */
package app.portfolio.impl

import app.portfolio.TokenBalanceRepository
import app.portfolio.api.PortfolioApi
import app.portfolio.entity.TokenBalanceEntity
import app.tokens.data.BalanceDao
import app.util4.CrashReporter
import app.util4.KronosHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TokenDetailsBalanceRepositoryImpl(
    private val balanceDao: BalanceDao,
    private val api: PortfolioApi,
) : TokenBalanceRepository {
    override fun getBalancesFlow(
        chainId: Int,
        tokenAddress: String,
        walletAddress: String,
    ): Flow<TokenBalanceEntity?> = flow {
        val cachedBalance = balanceDao.getBalance(
            chainId = chainId,
            contractAddress = tokenAddress,
            walletAddress = walletAddress
        )

        cachedBalance?.let {
            emit(it)
        }

        // Example: a timestamp of 1_000_000 and a current time of 1_500_000 give a gap of 500_000,
        // which is within 600_000, so the flow ends after the cached emission.
        val lastBalanceUpdate = cachedBalance?.timestamp

        // A cached balance younger than ten minutes needs no refresh
        if (lastBalanceUpdate != null &&
            (KronosHolder.kronosClock.getCurrentNtpTimeMs()
                ?: KronosHolder.kronosClock.getCurrentTimeMs()) - lastBalanceUpdate <= 600_000L
        ) {
            return@flow
        }

        val response = api.getTokenOverview(
            chainId = chainId,
            tokenAddress = tokenAddress,
            walletAddress = walletAddress
        )

        // Only code 200 yields a body. Another 2xx code gives null without being logged.
        val body = if (response.code() == 200) response.body() else null

        // A failure is only logged, and the flow continues on to emit null.
        if (!response.isSuccessful) {
            CrashReporter.logThrowable(null, RuntimeException("getBalancesFlow has ${response.errorBody()} body ${response.code()} code"))
        }

        // The timestamp uses NTP time when it is available and the device clock otherwise.
        val tokenBalanceEntity = body?.toEntity(
            walletAddress = walletAddress,
            timestamp = KronosHolder.kronosClock.getCurrentNtpTimeMs()
                ?: KronosHolder.kronosClock.getCurrentTimeMs()
        )

        if (tokenBalanceEntity != null) {
            balanceDao.insertBalance(tokenBalanceEntity)
        }

        // Null is emitted even after a cached value, so a collector may receive the cached balance
        // and then null.
        emit(tokenBalanceEntity)
    }
}
