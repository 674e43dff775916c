/*
 * Base type for the WalletConnect connection states, with no members of its own.
 */
package allenix;

public abstract class WcConnectState {
}
