/*
 * Continuation for BackupWalletsUseCaseImpl.getCustomTokens. Each resume stores the incoming
 * value, flags label and calls getCustomTokens again with this same frame.
 */
package app.backup3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "io.lanrerex.android.domain.backup.impl.BackupWalletsUseCaseImpl", f = "BackupWalletsUseCaseImpl.kt", l = {124}, m = "getCustomTokens")
public final class GetCustomTokensContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    // The use case whose getCustomTokens is re-entered; it is fixed at construction.
    public final BackupWalletsUseCaseImpl useCase;

    public GetCustomTokensContinuation(BackupWalletsUseCaseImpl backupWalletsUseCaseImpl, Continuation<? super GetCustomTokensContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = backupWalletsUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks the resume while the lower bits keep the step, so 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.getCustomTokens(this);
    }
}
