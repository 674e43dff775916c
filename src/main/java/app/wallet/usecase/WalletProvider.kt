package app.wallet.usecase

/**
 * Returns the flow of grouped wallets.
 */
interface WalletProvider {
    operator fun invoke(): GroupedWalletsFlow
}
