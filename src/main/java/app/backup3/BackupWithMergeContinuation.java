package app.backup3;

import a80.Continuation;
import c80.ContinuationImpl;
import c80.DebugMetadata;

import j80.l_2;

/**
 * Frame for awaitCompletion, which suspends twice; backupData and merger survive between those two
 * steps.
 */
@DebugMetadata(c = "io.lanrerex.android.domain.backup.impl.DriveBackupRestoreUseCaseImpl", f = "DriveBackupRestoreUseCaseImpl.kt", l = {38, 39}, m = "backupWithMerge")
public final class BackupWithMergeContinuation extends ContinuationImpl {
    public l_2 backupData;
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
        // The sign bit tells awaitCompletion to resume from label rather than start a new backup
        // merge.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.awaitCompletion(this, null);
    }
}
