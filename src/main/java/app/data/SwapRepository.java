/*
 * Swap operations: creating a swap, filtering tokens, loading history and updating status;
 * suspending calls take a continuation as their last parameter and return Object.
 */
package app.data;

import java.util.Set;

import app.brileria.buy.BuyFiatContinuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface SwapRepository {
    Object createSwap(double amount, String fromCurrency, String toCurrency, int chainId, String address, BuyFiatContinuation continuation);

    Object filterTokens(Set tokens, BuyFiatContinuation continuation);

    String getDefaultToken();

    Object loadSwapHistory(ContinuationImpl continuation);

    Object updateSwapStatus(String id, SwapStatusUpdate swapStatusUpdate);
}
