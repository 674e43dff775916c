/*
 * Bundles a wallet's data and connection state with its balance and portfolio, both of which stay
 * null until supplied.
 */
package io.lanrerex.android.domain.model

import androidx.annotation.Keep

import app.wallet.connection.ConnectionState

import io.lanrerex.android.data.wallets.api.model.WalletData

import portfolio.PortfolioData

@Keep
data class WalletCardModel(
    val walletData: WalletData,
    val walletConnectState: ConnectionState,
    val balance: WalletBalanceDomain? = null,
    val portfolio: PortfolioData? = null,
)
