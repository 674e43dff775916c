/*
 * Suspend contract that produces a FeeItem from an amount, gas fee, optional signing builder,
 * network and swap UI state. Defaults fills in omitted arguments the way Kotlin default parameters
 * do: a bitmask says which arguments fall back to defaults before estimate is called.
 */
package app.transaction2;

import kotlin.coroutines.Continuation;

import app.diff.FeeItem;
import app.network.NetworkConfig;


import domain.swap.model.Amount;
import domain.swap.model.SwapScreenUiState;

import io.lanrerex.android.data.blockchain.gas.GasFee;

import java.math.BigDecimal;

import wallet.core.jni.proto.Ethereum;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface GasEstimator2 {
    /**
     * The boolean flag and SwapScreenUiState are passed as is, and the FeeItem arrives through the
     * continuation.
     */
    Object estimate(BigDecimal bigDecimal, GasFee gasFee, Ethereum.SigningInput.Builder builder, NetworkConfig address, boolean shouldSignEtherTransaction, SwapScreenUiState fromData, Continuation<? super FeeItem> feeItem);

    Object estimateDefault(Amount feeAmount, NetworkConfig shouldSignEtherTransaction, boolean fromData, SwapScreenUiState feeItem, Continuation<? super FeeItem> fromData2);

    public static final class Defaults {
        // Bits of the mask select which arguments take their default values
        public static Object estimate(GasEstimator2 self, BigDecimal bigDecimal, GasFee gasFee,
                                      Ethereum.SigningInput.Builder builder, NetworkConfig network,
                                      SwapScreenUiState state, ContinuationImpl continuation, int mask) {
            // Mask bit 4 nulls builder, bit 8 nulls network and bit 0x20 swaps in
            // SwapScreenUiState.DEFAULT. The flag is simply whether bit 0x10 is set, so it is
            // false unless that bit is given. bigDecimal and gasFee are always forwarded. For
            // example, mask 0x24 gives a null builder, the caller's network, false and DEFAULT.
            return self.estimate(bigDecimal, gasFee, (mask & 4) != 0 ? null : builder,
                    (mask & 8) != 0 ? null : network, (mask & 0x10) != 0,
                    (mask & 0x20) != 0 ? SwapScreenUiState.DEFAULT : state, continuation);
        }

        public static Object estimateDefault(GasEstimator2 self, Amount feeAmount, NetworkConfig network,
                                             Continuation continuation) {
            // Always passes true for the boolean and SwapScreenUiState.DEFAULT for the state.
            return self.estimateDefault(feeAmount, network, true, SwapScreenUiState.DEFAULT, continuation);
        }
    }
}
