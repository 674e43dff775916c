/*
 * WalletConnect exception with a fixed message for auth params of the wrong type.
 */
package app.fenbevik.errors;

import com.walletconnect.android.internal.common.exception.WalletConnectException;

public final class InvalidAuthParamsException extends WalletConnectException {
    public InvalidAuthParamsException() {
        super("Invalid Auth params type");
    }
}
