/*
 * Continuation for RestoreWalletsUseCaseImpl.restoreAddressBook. It keeps an Iterator so a loop
 * can continue at the same element after a suspension. Resuming stores the value in result, flags
 * label and re-enters restoreAddressBook with null and this frame.
 */
package app.backup3;


import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.domain.backup.impl.RestoreWalletsUseCaseImpl", f = "RestoreWalletsUseCaseImpl.kt", l = {303}, m = "restoreAddressBook")
public final class RestoreAddressBookContinuation extends ContinuationImpl {
    public RestoreWalletsUseCaseImpl contact;
    public Iterator iterator;
    public Object result;
    public int label;
    public final RestoreWalletsUseCaseImpl useCase;

    public RestoreAddressBookContinuation(RestoreWalletsUseCaseImpl restoreWalletsUseCaseImpl, Continuation<? super RestoreAddressBookContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = restoreWalletsUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 0 turns into Integer.MIN_VALUE; the sign bit is the resume flag and the low bits
        // stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.restoreAddressBook(null, this);
    }
}
