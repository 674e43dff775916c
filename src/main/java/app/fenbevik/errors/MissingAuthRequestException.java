/*
 * WalletConnect exception for an absent auth request, with a shared ready-made instance,
 * MISSING_AUTH_REQUEST.
 */
package app.fenbevik.errors;

import com.walletconnect.android.internal.common.exception.WalletConnectException;

public final class MissingAuthRequestException extends WalletConnectException {
    public static final MissingAuthRequestException MISSING_AUTH_REQUEST = new MissingAuthRequestException("Missing Auth Request");

    public MissingAuthRequestException(String str) {
        super(str);
    }
}
