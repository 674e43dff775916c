/*
 * WalletConnect exception carrying a caller-supplied message; getMessage returns the stored field,
 * so the text is exactly the constructor argument.
 */
package walletconnect.errors;

import com.walletconnect.android.internal.common.exception.WalletConnectException;

public final class DetailedMessageException extends WalletConnectException {
    public final String message;

    public DetailedMessageException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
