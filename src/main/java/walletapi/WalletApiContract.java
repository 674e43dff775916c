/*
 * Empty interface with no members of its own.
 */
package walletapi;

public interface WalletApiContract {
}
