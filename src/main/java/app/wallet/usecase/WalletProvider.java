package app.wallet.usecase;

/**
 * Returns the flow of grouped wallets.
 */
public interface WalletProvider {
    GroupedWalletsFlow invoke();
}
