/*
 * Ties a camera's running state to a lifecycle owner and guards camera calls with a shared lock.
 * The constructor matches the camera to the owner's current state and then registers for lifecycle
 * events. ON_START and ON_STOP call c() and t(), and ON_DESTROY passes every use case from w() to
 * A. The stopped flag lets suspendCamera hold the camera stopped against later lifecycle events
 * until resumeCamera clears it. setCameraConfig locks on camera.P instead and updates the camera's
 * config and extension settings.
 */
package app.camera2;

import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.tasks2.k_2;
import app.tasks2.q_2;
import app.tasks2.v1_2;

import app.orders.b2_2;
import app.orders.e2_2;
import app.orders.u1_2;
import app.orders.w_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class LifecycleCameraBinder implements LifecycleObserver, k_2 {
    public final l0.e_2 camera;
    /**
     * Guards stopped and the camera calls made by this class's public and lifecycle methods, but
     * not those in setCameraConfig.
     */
    public final Object lock = new Object();
    public final LifecycleOwner lifecycleOwner;
    /**
     * While true, onStart and onStop skip the camera, so owner events cannot restart a camera that
     * was suspended by hand.
     */
    public boolean stopped = false;

    public LifecycleCameraBinder(LifecycleOwner lifecycleOwner, l0.e_2 camera) {
        this.lifecycleOwner = lifecycleOwner;
        this.camera = camera;
        // Syncs the camera before observing: c() if the owner is at least STARTED, otherwise t().
        if (lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            this.camera.c();
        } else {
            this.camera.t();
        }
        // Registering last means any events delivered afterwards find the camera already in the
        // matching state.
        lifecycleOwner.getLifecycle().a(this);
    }

    public LifecycleOwner getLifecycleOwner() {
        LifecycleOwner owner;
        synchronized (this.lock) {
            owner = this.lifecycleOwner;
        }
        return owner;
    }

    public List<v1_2> getUseCases() {
        List<v1_2> unmodifiableList;
        synchronized (this.lock) {
            unmodifiableList = Collections.unmodifiableList(this.camera.w());
        }
        return unmodifiableList;
    }

    public boolean containsUseCase(v1_2 useCase) {
        boolean contains;
        synchronized (this.lock) {
            contains = ((ArrayList) this.camera.w()).contains(useCase);
        }
        return contains;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {
        // Both pause and resume only reach camera.e.h on API 24 and above; on older versions they
        // do nothing.
        if (Build.VERSION.SDK_INT >= 24) {
            this.camera.e.h(false);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        if (Build.VERSION.SDK_INT >= 24) {
            this.camera.e.h(true);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        synchronized (this.lock) {
            if (!this.stopped) {
                this.camera.c();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        synchronized (this.lock) {
            if (!this.stopped) {
                this.camera.t();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        synchronized (this.lock) {
            // Passes the full list from w() to A, the same call unbindAllUseCases makes.
            this.camera.A((ArrayList) this.camera.w());
        }
    }

    public void suspendCamera() {
        synchronized (this.lock) {
            if (!this.stopped) {
                // onStop runs before stopped is set, because onStop skips the camera once stopped
                // is true. Java locks are reentrant, so the nested synchronized call does not
                // block.
                onStop(this.lifecycleOwner);
                this.stopped = true;
            }
        }
    }

    public void resumeCamera() {
        synchronized (this.lock) {
            if (this.stopped) {
                // Clears the flag first so that onStart will act. If the owner is below STARTED,
                // nothing starts now, and the later ON_START event starts the camera.
                this.stopped = false;
                if (this.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    onStart(this.lifecycleOwner);
                }
            }
        }
    }

    public void unbindUseCases(List useCases) throws l0.e_2.a_2 {
        synchronized (this.lock) {
            this.camera.b(useCases);
        }
    }

    public void unbindAllUseCases() {
        synchronized (this.lock) {
            this.camera.A((ArrayList) this.camera.w());
        }
    }

    @Override
    public q_2 a() {
        return this.camera.V;
    }

    public void setCameraConfig(w_2 cameraConfig) {
        l0.e_2 camera = this.camera;
        synchronized (camera.P) {
            // A null config falls back to h0.z_2.a.
            if (cameraConfig == null) {
                cameraConfig = h0.z_2.a;
            }
            // Changing to a config with a different E value is refused while camera.J is
            // non-empty, so all use cases must be unbound first.
            if (!camera.J.isEmpty() && !((h0.z_2.a_2) camera.O).E.equals(((h0.z_2.a_2) cameraConfig).E)) {
                throw new IllegalStateException("Need to unbind all use cases before binding with extension enabled");
            }
            camera.O = cameraConfig;
            // Looks up the option keyed by w_2.c. If present, U.d is set true and U.e takes the
            // option's integer set. Otherwise both are reset to false and null.
            e2_2 extensionOption = ((u1_2) ((h0.z_2.a_2) cameraConfig).a()).A(w_2.c, null);
            if (extensionOption != null) {
                Set<Integer> options = extensionOption.e();
                b2_2 settings = camera.U;
                settings.d = true;
                settings.e = options;
            } else {
                b2_2 settings = camera.U;
                settings.d = false;
                settings.e = null;
            }
            // The new config is pushed to camera.e only after O and U are updated, still under
            // camera.P.
            camera.e.g(camera.O);
        }
    }
}
