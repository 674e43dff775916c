/*
 * Declares a suspending delete of records by wallet address for Kotlin callers.
 */
package fusion.db;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface WalletDao {
    Object deleteByWalletAddresses(List<String> walletAddresses, Continuation<? super Unit> cont);
}
