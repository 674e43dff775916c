package backup.api;

import app.data.entity.ApprovalEntity;
import app.network.NetworkConfig;
import app.spender.repository.SpenderNameFlow;


import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Backup and restore entry points; the Object-returning methods are suspend functions that may
 * return the coroutine-suspended marker instead of a result.
 */
public interface WalletBackupUseCase {
    Flow<List<ApprovalEntity>> observeBookmarks();
    SpenderNameFlow exportCustomTokens(NetworkConfig networkConfig);

    Object clearBackup(Continuation<? super Unit> continuation);
    Object restoreWallets(int i, ContinuationImpl continuationImpl);
}
