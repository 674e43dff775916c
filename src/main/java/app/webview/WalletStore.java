package app.webview;

import android.os.Parcelable;

import browser.EventListener;
import browser.RequestListener;

import app.network.NetworkConfig;

/**
 * Web view control plus the wallet state exposed to the page: address, active chain and listeners.
 */
public interface WalletStore extends WebViewController {
    String getAddress();
    NetworkConfig getActiveChain();
    /**
     * The callbackId ties the balance reply to the page request that asked for it.
     */
    void updateBalance(long callbackId, String balances);
    void setWalletAddress(String address);
    void setEventListener(EventListener listener);
    void setRequestListener(RequestListener listener);
    void setActiveChain(NetworkConfig chain);

    interface WalletEventListener {
        void onResult(long callbackId, Parcelable response);
    }
}
