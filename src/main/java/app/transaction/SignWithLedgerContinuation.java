/*
 * Holds the state of SignTransactionUseCaseImpl.signWithLedger between suspensions. It keeps an
 * Ethereum signing-input builder and the use case in slots, so they outlive a suspension. Resuming
 * goes through a static signWithLedger that takes the instance as its first argument, with nulls
 * for the others and this continuation last.
 */
package app.transaction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import wallet.core.jni.proto.Ethereum;

/**
 * Continuation for suspend [SignTransactionUseCaseImpl.signWithLedger] function.
 */
@DebugMetadata(f = "SignTransactionUseCaseImpl.kt", l = 41, m = "signWithLedger", c = "io.lanrerex.android.domain.blockchain.impl.transaction.SignTransactionUseCaseImpl")
public final class SignWithLedgerContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SignTransactionUseCaseImpl outer;
    /**
     * Builder kept across the suspension, so the signing input being assembled survives it.
     */
    public Ethereum.SigningInput.Builder inputBuilder;
    public SignTransactionUseCaseImpl useCase;

    public SignWithLedgerContinuation(
            SignTransactionUseCaseImpl signTransactionUseCaseImpl, Continuation<? super SignWithLedgerContinuation> continuation
    ) {
        super((Continuation) continuation);
        // The instance later passed as the first argument of the static signWithLedger call.
        this.outer = signTransactionUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so signWithLedger reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return SignTransactionUseCaseImpl.signWithLedger(this.outer, null, null, this);
    }
}
