/*
 * WalletConnect exception for an invalid Cacao, with one shared instance, CACAO_NOT_VALID, ready
 * for reuse.
 */
package app.fenbevik.errors;

import com.walletconnect.android.internal.common.exception.WalletConnectException;

public final class CacaoInvalidException extends WalletConnectException {
    public static final CacaoInvalidException CACAO_NOT_VALID = new CacaoInvalidException("Cacao is not valid");

    public CacaoInvalidException(String str) {
        super(str);
    }
}
