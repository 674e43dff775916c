/*
 * Continuation for RestoreWalletsUseCaseImpl.restoreBackupOld. It keeps address, name and
 * wallet-name strings plus two result slots across suspensions, and resuming calls
 * restoreBackupOld with null, this frame and null.
 */
package app.backup3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "io.lanrerex.android.domain.backup.impl.RestoreWalletsUseCaseImpl", f = "RestoreWalletsUseCaseImpl.kt", l = {196, 197, 252, 254, 256, 264, 268, 270, 277}, m = "restoreBackupOld")
public final class RestoreBackupOldContinuation extends ContinuationImpl {
    public String address;
    public Object data;
    public String name;
    public int label;
    public RestoreWalletsUseCaseImpl restoreUseCase;
    public Object result;
    public Object result2;
    public String walletName;
    public final RestoreWalletsUseCaseImpl useCase;

    public RestoreBackupOldContinuation(RestoreWalletsUseCaseImpl restoreWalletsUseCaseImpl, Continuation<? super RestoreBackupOldContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = restoreWalletsUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes into result2, and result is not written by invokeSuspend.
        this.result2 = obj;
        // The sign bit flags a resume, while the lower bits still select the step.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.restoreBackupOld(null, this, null);
    }
}
