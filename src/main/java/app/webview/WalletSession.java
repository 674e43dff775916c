/*
 * Marker type for a wallet session that adds nothing to WalletStore.
 */
package app.webview;

public interface WalletSession extends WalletStore {
}
