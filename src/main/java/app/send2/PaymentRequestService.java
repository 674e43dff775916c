package app.send2;

import io.lanrerex.android.domain.send.api.model.PaymentRequest;

import java.math.BigDecimal;

import kotlin.coroutines.Continuation;

public interface PaymentRequestService {
    Object createPaymentRequest(String tokenKey, Continuation<? super PaymentRequest> continuation);
    /**
     * The last two parameters share a name; the order of the arguments is what counts, so callers
     * must keep it.
     */
    String formatAmount(String amount, int tokenAmount, String tokenSymbol, BigDecimal tokenSymbol2);
}
