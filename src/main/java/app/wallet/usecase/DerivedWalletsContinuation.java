/*
 * Resume frame for the suspending invoke of HDWalletAddressDeriver. It keeps the latest result, a
 * step label and a list, and on resume it re-enters the deriver with itself as the continuation.
 */
package app.wallet.usecase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.List;

@DebugMetadata(c = "io.lanrerex.android.domain.usecases.wallet.GetDerivedWalletsUseCaseImpl", f = "GetDerivedWallets.kt", l = {26, 34}, m = "invoke")
public final class DerivedWalletsContinuation extends ContinuationImpl {
    public int label;
    public List list;
    public Object result;
    public final HDWalletAddressDeriver deriver;

    public DerivedWalletsContinuation(HDWalletAddressDeriver addressDeriver, Continuation<? super DerivedWalletsContinuation> continuation) {
        super((Continuation) continuation);
        this.deriver = addressDeriver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Both arguments are passed as null, and this frame goes in as the continuation, so the
        // deriver gets its state through this object: label, list and result.
        return this.deriver.invoke(null, null, this);
    }
}
