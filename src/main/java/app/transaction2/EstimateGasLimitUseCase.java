/*
 * Kotlin suspend contract for gas-limit lookups on an EthTxItem, NetworkConfig and QuantityTag,
 * each completing with a BigInteger.
 */
package app.transaction2;

import app.gas3.TxSignerDelegate;
import app.network.NetworkConfig;


import io.lanrerex.android.data.blockchain.QuantityTag;
import io.lanrerex.android.data.web3.api.model.EthTxItem;
import java.math.BigInteger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface EstimateGasLimitUseCase {

    /**
     * The Object return is either the BigInteger or Kotlin's coroutine-suspended marker.
     */
    Object getGasLimit(EthTxItem txItem, NetworkConfig networkConfig, QuantityTag quantityTag, Continuation<? super BigInteger> $completion);

    /**
     * This call takes the same arguments and result shape as getGasLimit.
     */
    Object getGasLimitOrFail(EthTxItem txItem, NetworkConfig networkConfig, QuantityTag quantityTag, Continuation<? super BigInteger> $completion);

    public static final class Defaults {
        /**
         * self must also be a TxSignerDelegate, or the cast throws ClassCastException. The third
         * argument of sign is always passed as null.
         */
        public static Object sign(EstimateGasLimitUseCase self, EthTxItem tx,
                                  NetworkConfig network, ContinuationImpl $completion) {
            return ((TxSignerDelegate) self).sign(tx, network, null, $completion);
        }
    }
}
