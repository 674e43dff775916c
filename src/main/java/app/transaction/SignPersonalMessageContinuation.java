/*
 * Holds the state of SignPersonalMessageUseCaseImpl.invoke between suspensions. It has slots for
 * the use case, a byte array and a string, plus label and result. On resume it records the result,
 * sets the resumption bit, and calls invoke again with itself in the middle argument position.
 */
package app.transaction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation for suspend [SignPersonalMessageUseCaseImpl.invoke] function.
 */
@DebugMetadata(f = "SignPersonalMessageUseCaseImpl.kt", l = {14, 16, 23}, m = "invoke", c = "io.lanrerex.android.domain.blockchain.impl.transaction.SignPersonalMessageUseCaseImpl")
public final class SignPersonalMessageContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    // Slots for values kept across suspensions. L$0 is separate from the final useCase field that
    // resumes are sent to.
    public SignPersonalMessageUseCaseImpl L$0;
    public byte[] L$1;
    public String L$2;
    // Set once in the constructor. Every invokeSuspend call goes to this instance.
    public final SignPersonalMessageUseCaseImpl useCase;

    public SignPersonalMessageContinuation(
            SignPersonalMessageUseCaseImpl signPersonalMessageUseCaseImpl, Continuation<? super SignPersonalMessageContinuation> continuation
    ) {
        super((Continuation) continuation);
        this.useCase = signPersonalMessageUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the call as a resumption, with null in the first and third positions.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.invoke(null, this, null);
    }
}
