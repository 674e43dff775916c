/*
 * Holds the suspended state of a DriveBackupRestoreUseCaseImpl coroutine. On resume, invokeSuspend
 * records the incoming value, flags label and re-enters awaitCompletion with this object as its
 * continuation.
 */
package app.backup3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;



@DebugMetadata(c = "io.lanrerex.android.domain.backup.impl.DriveBackupRestoreUseCaseImpl", f = "DriveBackupRestoreUseCaseImpl.kt", l = {38, 39}, m = "backupWithMerge")
public final class BackupWithMergeContinuation extends ContinuationImpl {
    public Function1 backupData;
    public Object result;
    public int label;
    public DriveBackupRestoreUseCaseImpl merger;
    public final DriveBackupRestoreUseCaseImpl useCase;

    public BackupWithMergeContinuation(DriveBackupRestoreUseCaseImpl driveBackupRestoreUseCaseImpl, Continuation<? super BackupWithMergeContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = driveBackupRestoreUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the low bits. For example,
        // label 1 becomes Integer.MIN_VALUE + 1, which marks the call as a resume of this frame.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.awaitCompletion(null, this);
    }
}
