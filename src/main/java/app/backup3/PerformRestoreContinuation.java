/*
 * Suspended-call state for the static DriveBackupRestoreUseCaseImpl.restoreFromDrive. Besides the
 * use case, it keeps backup info, payload, length and timestamp across suspensions. A resume
 * records the value, flags label and calls restoreFromDrive with the use case, null, 0L and this
 * frame.
 */
package app.backup3;


import io.lanrerex.android.data.backup.api.model.BackupInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.domain.backup.impl.DriveBackupRestoreUseCaseImpl", f = "DriveBackupRestoreUseCaseImpl.kt", l = {171, 175, 186}, m = "performRestore")
public final class PerformRestoreContinuation extends ContinuationImpl {
    public BackupInfo backupInfo;
    public Object data;
    public long length;
    public Object result;
    public int label;
    // A writable slot, separate from the final useCase field that invokeSuspend passes on resume.
    public DriveBackupRestoreUseCaseImpl restoreUseCase;
    public long timestamp;
    public final DriveBackupRestoreUseCaseImpl useCase;

    public PerformRestoreContinuation(DriveBackupRestoreUseCaseImpl driveBackupRestoreUseCaseImpl, Continuation<? super PerformRestoreContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = driveBackupRestoreUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DriveBackupRestoreUseCaseImpl.restoreFromDrive(this.useCase, null, 0L, this);
    }
}
