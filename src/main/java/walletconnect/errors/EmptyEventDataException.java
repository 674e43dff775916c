/*
 * WalletConnect exception with a fixed message for an event whose name or data is empty or whose
 * chain id is not CAIP-2; getMessage returns that same text from its own field.
 */
package walletconnect.errors;

import com.walletconnect.android.internal.common.exception.WalletConnectException;

public final class EmptyEventDataException extends WalletConnectException {
    public final String message;

    public EmptyEventDataException() {
        super("Event name and data fields cannot be empty. ChainId must be CAIP-2 compliant");
        message = "Event name and data fields cannot be empty. ChainId must be CAIP-2 compliant";
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
