/*
 * Coroutine context element that gets exceptions a coroutine did not catch. It sends each one to
 * CrashReporter under the tag it was built with.
 */
package app.util4;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

// Passes uncaught coroutine exceptions, together with the tag, to CrashReporter.
public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final String tag;

    /**
     * The key passed in is the one under which the element is found in a coroutine context.
     */
    public LoggingExceptionHandler(CoroutineExceptionHandler.Key key, String tag) {
        super(key);
        this.tag = tag;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        CrashReporter.INSTANCE.logThrowable(this.tag, th);
    }
}
