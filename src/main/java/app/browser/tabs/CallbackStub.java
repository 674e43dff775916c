/*
 * Base type for the callback that receives result codes from NotifyResultRunnable.
 */
package app.browser.tabs;

public class CallbackStub {
    public void notifyResult(final int resultCode) {
        throw null;
    }
}
