/*
 * Saves the receive image to a new file and hands that file to the share sender. The file comes
 * from FileUtils.createFile with the ViewModel's application, and ShareViewModel.saveBitmap writes
 * into it. Sending happens only when that write reports success, and the body runs without
 * suspending.
 */
package receive;

import com.google.android.gms.internal.play_billing.FileUtils;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "io.lanrerex.android.feature.receive.impl.ReceiveViewModel$shareReceiveImage$1", f = "ReceiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShareReceiveImageCollector extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ShareViewModel this$0;

    public ShareReceiveImageCollector(ShareViewModel shareViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = shareViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is not kept; the new instance carries only the ViewModel reference.
        return (Continuation) new ShareReceiveImageCollector(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShareReceiveImageCollector) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ShareViewModel shareViewModel = this.this$0;
        // A new file is created on every run, before it is known whether the bitmap can be saved.
        File createFile = FileUtils.createFile(shareViewModel.application);
        boolean saveBitmap = ShareViewModel.saveBitmap(shareViewModel, createFile);
        // A false result skips sending, and the coroutine still ends with Unit, so callers see no
        // error.
        if (saveBitmap) {
            shareViewModel.shareSender.send(createFile);
        }
        return Unit.INSTANCE;
    }
}
