/*
 * State object for RestoreWalletsUseCaseImpl.restoreBackup. Between suspensions it carries the
 * backup data, the current account and wallet, an index, an iterator and a timestamp. Resuming
 * re-enters restoreBackup with null, this frame and null.
 */
package app.backup3;


import io.lanrerex.android.data.wallets.api.model.WalletData;
import io.lanrerex.android.domain.backup.impl.model.BackupRestoreData2;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.domain.backup.impl.RestoreWalletsUseCaseImpl", f = "RestoreWalletsUseCaseImpl.kt", l = {142, 145, 147, 152, 153, 157, 158, 162, 167, 173, 186, 189}, m = "restoreBackup")
public final class RestoreBackupContinuation extends ContinuationImpl {
    public BackupRestoreData2.Account account;
    public BackupRestoreData2 backupData;
    public Object data;
    public int index;
    public Iterator iterator;
    public int label;
    public RestoreWalletsUseCaseImpl restoreUseCase;
    public Object result;
    public long timestamp;
    public WalletData walletData;
    public String walletName;
    public final RestoreWalletsUseCaseImpl useCase;

    public RestoreBackupContinuation(RestoreWalletsUseCaseImpl restoreWalletsUseCaseImpl, Continuation<? super RestoreBackupContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = restoreWalletsUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Unlike most sibling frames, the resumed value lands in data rather than result, so
        // invokeSuspend leaves result untouched.
        this.data = obj;
        // The top bit is set and the low bits are kept, so label 3 becomes Integer.MIN_VALUE + 3.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.restoreBackup(null, this, null);
    }
}
