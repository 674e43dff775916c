package app.util4;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import app.text.LazyKt;

import java.util.List;

import kotlin.Lazy;
import androidx.fragment.app.Fragment;

/**
 * Attaches a scroll change listener to a container and keeps the given views.
 * Both are cleared when the owner's lifecycle is destroyed.
 */
public final class ScrollAttachment {
    public List<? extends View> items;
    public View container;

    // 2.0f when the flag's second bit is set, otherwise 0.0f.
    public final float threshold;

    // Scroll listener, created on first use.
    public final Lazy listener;

    public ScrollAttachment(Fragment owner, int flags) {
        // Flag bit 1 skips lifecycle binding, so cleanup is then left to the caller.
        Fragment fragment = (flags & 1) != 0 ? null : owner;
        // For example, flags 3 gives a threshold of 2.0f and no lifecycle binding.
        this.threshold = (flags & 2) != 0 ? 2.0f : 0.0f;

        if (fragment != null) {
            Lifecycle lifecycle = fragment.getLifecycle();
            if (lifecycle != null) {
                // The detacher clears the items and the container on destroy.
                lifecycle.addObserver(new LifecycleScrollDetacher(this));
            }
        }
        this.listener = LazyKt.lazyNone(new ScrollListenerFactory(this));
    }

    public final void attach(ViewGroup container, List items) {
        this.items = items;
        this.container = container;
        // Calling attach again replaces the previous items and container; the lazy listener
        // instance is reused.
        container.setOnScrollChangeListener((View.OnScrollChangeListener) this.listener.getValue());
    }

}
