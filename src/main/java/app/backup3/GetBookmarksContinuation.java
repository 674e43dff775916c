/*
 * Resumable frame for BackupWalletsUseCaseImpl.getWeb3Bookmarks. Each resume stores the incoming
 * value in result and calls getWeb3Bookmarks again with this same object, so state survives the
 * suspension.
 */
package app.backup3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "io.lanrerex.android.domain.backup.impl.BackupWalletsUseCaseImpl", f = "BackupWalletsUseCaseImpl.kt", l = {115}, m = "getBookmarks")
public final class GetBookmarksContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BackupWalletsUseCaseImpl useCase;

    public GetBookmarksContinuation(BackupWalletsUseCaseImpl backupWalletsUseCaseImpl, Continuation<? super GetBookmarksContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = backupWalletsUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, so a label of 0 becomes Integer.MIN_VALUE and flags a resume.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.getWeb3Bookmarks(this);
    }
}
