/*
 * Extends the web view controller with wallet state: the address and active network, plus
 * listeners for events and for request results.
 */
package app.webview;

import android.os.Parcelable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.network.NetworkConfig;

public interface WalletStore extends WebViewController {
    String getAddress();
    NetworkConfig getActiveChain();
    void updateBalance(long callbackId, String balances);
    void setWalletAddress(String address);
    void setEventListener(Function0<Unit> listener);
    void setRequestListener(WalletEventListener listener);
    void setActiveChain(NetworkConfig chain);

    interface WalletEventListener {
        void onResult(long callbackId, Parcelable response);
    }
}
