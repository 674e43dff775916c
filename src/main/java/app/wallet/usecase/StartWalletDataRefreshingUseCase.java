/*
 * Empty interface with no members of its own.
 */
package app.wallet.usecase;

public interface StartWalletDataRefreshingUseCase {
}
