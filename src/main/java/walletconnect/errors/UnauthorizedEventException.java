/*
 * WalletConnect exception whose fixed message reports an event not authorized for the given chain;
 * the text is also kept in a field that getMessage returns.
 */
package walletconnect.errors;

import com.walletconnect.android.internal.common.exception.WalletConnectException;

public final class UnauthorizedEventException extends WalletConnectException {
    public final String message;

    public UnauthorizedEventException() {
        super("Unauthorized event is not authorized for given chain");
        message = "Unauthorized event is not authorized for given chain";
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
