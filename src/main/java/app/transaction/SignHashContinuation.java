/*
 * Holds the state of SignHashUseCaseImpl.invoke between suspensions, with three slots (an object,
 * a byte array and a string) plus label and result. Resuming stores the result, flags the
 * resumption, and calls invoke again. Here the continuation goes in the second argument position,
 * not the last.
 */
package app.transaction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation for suspend [SignHashUseCaseImpl.invoke] function.
 */
@DebugMetadata(f = "SignHashUseCaseImpl.kt", l = {18, 20, 23}, m = "invoke", c = "io.lanrerex.android.domain.blockchain.impl.transaction.SignHashUseCaseImpl")
public final class SignHashContinuation extends ContinuationImpl {
    // Slots for values that invoke keeps across its suspensions.
    public Object L$0;
    public byte[] L$1;
    public String L$2;
    public int label;
    public Object result;
    public final SignHashUseCaseImpl outer;

    public SignHashContinuation(SignHashUseCaseImpl signHashUseCaseImpl, Continuation<? super SignHashContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = signHashUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, and null fills the first and third positions.
        this.label |= Integer.MIN_VALUE;
        return this.outer.invoke(null, this, null);
    }
}
