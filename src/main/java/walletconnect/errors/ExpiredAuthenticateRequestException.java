/*
 * WalletConnect exception with a fixed message reporting a session authenticate request missing
 * after expiry.
 */
package walletconnect.errors;

import com.walletconnect.android.internal.common.exception.WalletConnectException;

public final class ExpiredAuthenticateRequestException extends WalletConnectException {
    public ExpiredAuthenticateRequestException() {
        super("Missing session authenticate request, expired");
    }
}
