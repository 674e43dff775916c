/*
 * The reflected fields are looked up once per process and kept in static fields with state, so
 * every instance shares one outcome. On each ON_DESTROY it locks the value of the handler field
 * while it reads the served view and clears the next one.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Field;

/**
 * On destroy, clears the input method manager's next served view when its served view is no
 * longer attached to a window.
 */
public final class InputMethodLeakFixer implements LifecycleEventObserver {

    private static final int STATE_UNINITIALIZED = 0;

    private static final int STATE_READY = 1;

    private static final int STATE_DISABLED = 2;

    /**
     * 0 until the first destroy, then 1 if all three fields were found or 2 if any lookup failed;
     * 2 is never retried.
     */
    public static int state = STATE_UNINITIALIZED;

    public static Field servedViewField;

    public static Field nextServedViewField;

    public static Field handlerField;

    /**
     * Must be set before ON_DESTROY arrives, because getSystemService is called on it.
     */
    public Activity activity;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        if (state == STATE_UNINITIALIZED) {
            try {
                // The state is set to disabled first, so if any lookup throws, it stays disabled
                // and later destroys skip the reflection.
                state = STATE_DISABLED;
                servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
                servedViewField.setAccessible(true);
                nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
                nextServedViewField.setAccessible(true);
                handlerField = InputMethodManager.class.getDeclaredField("mH");
                handlerField.setAccessible(true);
                state = STATE_READY;
            } catch (NoSuchFieldException ignored) {
            }
        }
        if (state == STATE_READY) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            final Object lock;
            try {
                lock = handlerField.get(inputMethodManager);
                // Without a handler object there is nothing to lock on, so the method gives up.
                if (lock == null) {
                    return;
                }
            } catch (IllegalAccessException ignored) {
                return;
            }
            synchronized (lock) {
                final View servedView;
                try {
                    servedView = (View) servedViewField.get(inputMethodManager);
                } catch (IllegalAccessException ignored) {
                    return;
                } catch (ClassCastException ignored) {
                    return;
                }
                // A null or still-attached served view leaves the next served view untouched.
                if (servedView == null) {
                    return;
                }
                final boolean servedViewAttached = servedView.isAttachedToWindow();
                if (servedViewAttached) {
                    return;
                }
                try {
                    // Only mNextServedView is cleared; mServedView keeps its value.
                    nextServedViewField.set(inputMethodManager, null);
                } catch (IllegalAccessException ignored) {
                    return;
                }
            }
            // Runs after the synchronized block, outside the handler lock, and its return value is
            // not used.
            inputMethodManager.isActive();
        }
    }

}
