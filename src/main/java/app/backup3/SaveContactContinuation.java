/*
 * Resumable frame for RestoreWalletsUseCaseImpl.saveContact that keeps the Contact and its address
 * list between suspensions. A resume stores the value, flags label and calls saveContact with two
 * nulls and this frame.
 */
package app.backup3;


import app.contact.model.Contact;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.domain.backup.impl.RestoreWalletsUseCaseImpl", f = "RestoreWalletsUseCaseImpl.kt", l = {308, 315, 319}, m = "saveContact")
public final class SaveContactContinuation extends ContinuationImpl {
    public List addresses;
    public Contact contact;
    public Object result;
    public int label;
    // A writable slot; invokeSuspend always uses the final useCase set in the constructor.
    public RestoreWalletsUseCaseImpl restoreUseCase;
    public final RestoreWalletsUseCaseImpl useCase;

    public SaveContactContinuation(RestoreWalletsUseCaseImpl restoreWalletsUseCaseImpl, Continuation<? super SaveContactContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = restoreWalletsUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For example, label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.saveContact(null, null, this);
    }
}
