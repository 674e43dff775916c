/*
 * Resumable state for BackupWalletsUseCaseImpl.createBackup, carrying wallet lists, backup items
 * and two intermediate results between suspensions. Each resume stores the value in result, flags
 * label and re-enters createBackup with this frame.
 */
package app.backup3;


import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.domain.backup.impl.BackupWalletsUseCaseImpl", f = "BackupWalletsUseCaseImpl.kt", l = {37, 38, 39, 41}, m = "invoke")
public final class InvokeContinuation extends ContinuationImpl {
    // The resumed createBackup reads these slots back; invokeSuspend itself writes only result and
    // label.
    public ArrayList backupItems;
    public Object result;
    public List restoredWallets;
    public int label;
    public Object firstResult;
    public Object secondResult;
    public List wallets;
    public final BackupWalletsUseCaseImpl useCase;

    public InvokeContinuation(BackupWalletsUseCaseImpl backupWalletsUseCaseImpl, Continuation<? super InvokeContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = backupWalletsUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null and false as the explicit arguments alongside this frame.
        return this.useCase.createBackup(null, this, false);
    }
}
