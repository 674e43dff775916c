/*
 * Failure callback that stores its request id in the owning RequestThrottle's lastFailure when the
 * watched task fails; success is not observed.
 */
package app.parcel;

import tasks.FailureListener;

public final class CompletionListener implements FailureListener {
    public final long requestId;
    public final RequestThrottle owner;

    public CompletionListener(RequestThrottle owner, long requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.owner.lastFailure.set(this.requestId);
    }
}
