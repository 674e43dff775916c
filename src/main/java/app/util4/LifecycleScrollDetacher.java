/*
 * Lifecycle observer that the ScrollAttachment constructor registers. On destroy it drops that
 * attachment's view list and its container, so neither stays reachable after the owner is gone.
 */
package app.util4;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Detaches scroll listener when the lifecycle reaches ON_DESTROY.
 */
//Cleanup: Set items=null, remove scroll listener.
public final class LifecycleScrollDetacher implements LifecycleEventObserver {

    public final ScrollAttachment owner;

    public LifecycleScrollDetacher(ScrollAttachment scrollAttachment) {
        this.owner = scrollAttachment;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every other event, ON_STOP among them, leaves the attachment untouched.
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        ScrollAttachment attachment = this.owner;
        attachment.items = null;
        View v = attachment.container;
        // container is null until attach has run, so the listener is removed only from a container
        // that was actually set.
        if (v != null) {
            v.setOnScrollChangeListener(null);
        }
        attachment.container = null;
    }
}
