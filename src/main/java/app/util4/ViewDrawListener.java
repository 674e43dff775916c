package app.util4;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.runnables.PostAtFrontRunnable;
import app.runnables.PostRunnable;

public final class ViewDrawListener implements ViewTreeObserver.OnDrawListener {
    public final View view;
    public final DrawCallback callback;
    public final Handler handler;
    public boolean drawn;

    /**
     * Listens for the first draw of the view, registering right away when the view
     * is attached and otherwise once it gets attached.
     * On first draw - onFirstDraw, then two runnables are posted to the main thread.
     */
    public ViewDrawListener(View view, DrawCallback callback) {
        this.view = view;
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());

        // The tree observer is only used when it is still alive and the view is already attached;
        // otherwise registration waits for attach, where a fresh observer exists.
        boolean canAttachListener = view.getViewTreeObserver().isAlive() && view.isAttachedToWindow();
        if (canAttachListener) {
            view.getViewTreeObserver().addOnDrawListener(this);
        } else {
            view.addOnAttachStateChangeListener(new ViewAttachListener(this));
        }
    }

    public interface DrawCallback {
        void onFirstDraw();
        void onViewReady();
    }

    @Override
    public final void onDraw() {
        // The listener stays registered, so later draws return here; drawn makes the callback and
        // posts happen once.
        if (drawn) {
            return;
        }
        drawn = true;
        callback.onFirstDraw();
        // One runnable goes to the front of the main queue and one to the back, so they run at
        // different points after the first frame.
        handler.postAtFrontOfQueue(new PostAtFrontRunnable(2, this));
        handler.post(new PostRunnable(2, this));
    }
}
