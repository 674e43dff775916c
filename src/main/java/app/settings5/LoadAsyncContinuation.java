/*
 * Bridges a stream of download events to one waiting CancellableContinuation<File>. Each event
 * gets its own lambda instance via create, which stores the event and shares the captured
 * continuation. invokeSuspend then ignores Idle and Progress, resumes with a failure on Error and
 * resumes with the file on Success.
 */
package app.settings5;

import java.io.File;




import data.download.RemoteFileLoader;


import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


@DebugMetadata(
    f = "FileCachedLoaderImpl.kt",
    l = {},
    c = "io.lanrerex.android.data.settings.impl.FileCachedLoaderImpl$loadAsync$2$1",
    m = "invokeSuspend"
)
public final class LoadAsyncContinuation extends SuspendLambda implements Function2<RemoteFileLoader.DownloadEvent, Continuation<? super Unit>, Object> {

    public final CancellableContinuation<File> continuation;
    public Object event;

    public LoadAsyncContinuation(
            final CancellableContinuation<? super File> continuation,
            final Continuation<? super LoadAsyncContinuation> completion
    ) {
        super(2, (Continuation) completion);
        // The cast narrows the wildcard so resumeWith can take a File result; every instance made
        // by create shares this one continuation.
        this.continuation = (CancellableContinuation<File>) continuation;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        LoadAsyncContinuation result = new LoadAsyncContinuation(continuation, (Continuation<? super LoadAsyncContinuation>) completion);
        result.event = value;
        return (Continuation<Unit>) (Continuation) result;
    }

    @Override
    public final Object invoke(RemoteFileLoader.DownloadEvent o, Continuation<? super Unit> continuation) {
        // invoke builds a fresh frame per event and runs it at once with Unit as the resume value,
        // so no event state carries over between calls.
        return ((LoadAsyncContinuation) (Object) create(o, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the resume value is a failure Result.
        ResultKt.throwOnFailure(result);
        RemoteFileLoader.DownloadEvent event = (RemoteFileLoader.DownloadEvent) this.event;

        if (event instanceof RemoteFileLoader.DownloadEvent.Idle
         || event instanceof RemoteFileLoader.DownloadEvent.Progress
        ) {
            //ignore
            return Unit.INSTANCE;
        }

        if (event instanceof RemoteFileLoader.DownloadEvent.Error) {
            continuation.resumeWith(ResultKt.createFailure(
                    ((RemoteFileLoader.DownloadEvent.Error) event).cause)
            );
        } else if (event instanceof RemoteFileLoader.DownloadEvent.Success) {
            // A successful Result is represented by the value itself, so passing the File resumes
            // the waiter normally. An event of any other type returns Unit without resuming.
            continuation.resumeWith(((RemoteFileLoader.DownloadEvent.Success) event).file);
        }

        return Unit.INSTANCE;
    }

}
