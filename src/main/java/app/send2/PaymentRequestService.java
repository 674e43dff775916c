/*
 * Creates a payment request for a token key asynchronously through a continuation, and formats an
 * amount for an address, chain id and token synchronously.
 */
package app.send2;

import io.lanrerex.android.domain.send.api.model.PaymentRequest;

import java.math.BigDecimal;

import kotlin.coroutines.Continuation;

public interface PaymentRequestService {
    Object createPaymentRequest(String tokenKey, Continuation<? super PaymentRequest> continuation);
    String formatAmount(String address, int chainId, String token, BigDecimal amount);
}
