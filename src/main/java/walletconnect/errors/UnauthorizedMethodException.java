/*
 * WalletConnect exception whose fixed message reports a method not authorized for the given chain;
 * getMessage returns the copy of that text stored in its field.
 */
package walletconnect.errors;

import com.walletconnect.android.internal.common.exception.WalletConnectException;

public final class UnauthorizedMethodException extends WalletConnectException {
    public final String message;

    public UnauthorizedMethodException() {
        super("Unauthorized method is not authorized for given chain");
        message = "Unauthorized method is not authorized for given chain";
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
