/*
 * One Runnable whose behavior is chosen by mode, with target and argument cast to types that
 * depend on it. Mode 0 links a result future to a worker's foreground info unless the owning
 * runnable's future was cancelled. Mode 1 sends a message through a transport service. Any other
 * mode forces an upload at highest priority and then releases a latch. Callers must pair each mode
 * with matching target and argument types, or run throws ClassCastException.
 */
package app.work.impl;

import android.database.SQLException;
import android.util.Log;

import app.backend.TransportService;
import app.events.EventPayload;
import app.futures.BaseFuture;
import app.futures.SettableFuture;
import app.logging.Logging;
import app.transport.Priority;
import app.transport.Transport;
import app.transport.forced.ForcedSender;
import app.transport.impl.TransportContext;
import app.transport.impl.TransportImpl;
import app.transport.impl.TransportRuntime;

import java.util.concurrent.CountDownLatch;

public final class DispatchRunnable implements Runnable {
    /**
     * 0 and 1 pick the first two paths; every other value takes the forced-upload path.
     */
    public final int mode;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    ResultFutureRunnable runnable = (ResultFutureRunnable) this.target;
                    SettableFuture future = (SettableFuture) this.argument;
                    // A cancelled owner future cancels the result future too, with interruption
                    // allowed, instead of asking the worker.
                    if (!(runnable.future.value instanceof BaseFuture.Cancellation)) {
                        future.setFuture(runnable.worker.getForegroundInfoAsync());
                    } else {
                        future.cancel(true);
                    }
                    return;
                }
            case 1:
                {
                    // Target carries the message and its options; argument is the service that
                    // sends them.
                    TransportService.SendRequest request = (TransportService.SendRequest) this.target;
                    ((TransportService) this.argument).send(request.message, request.options);
                    return;
                }
            default:
                {
                    ForcedSender sender = (ForcedSender) this.target;
                    CountDownLatch latch = (CountDownLatch) this.argument;
                    try {
                        Transport<EventPayload> transport = sender.transport;
                        // Forced sends always use HIGHEST priority.
                        Priority priority = Priority.HIGHEST;
                        // Only TransportImpl exposes a context to re-target; other transports are
                        // logged at warning level (5 is Log.WARN) and skipped.
                        if (transport instanceof TransportImpl) {
                            TransportContext transportContext = ((TransportImpl) transport).transportContext.withPriority(priority);
                            // The uploader receives a copy of the context at the forced priority.
                            TransportRuntime.getInstance().uploader.logAndUpdateState(transportContext, 1);
                        } else {
                            String tag = Logging.getTag("ForcedSender");
                            if (Log.isLoggable(tag, 5)) {
                                Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                            }
                        }
                    } catch (SQLException ignored) {
                        // The latch is released whether or not the upload succeeded.
                    }
                    // Reached after success or a swallowed SQLException, so a waiting thread is
                    // released either way; any other exception leaves the latch held.
                    latch.countDown();
                    return;
                }
        }
    }
}
