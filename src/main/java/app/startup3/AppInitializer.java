/*
 * Runs startup initializers named in a metadata Bundle and resolves each one's declared
 * dependencies first. discoverInitializers picks keys whose value equals the androidx_startup
 * string, loads them as classes and passes each Initializer subtype to initialize. initialize
 * recurses depth-first through dependencies() and tracks the classes in progress to detect cycles.
 * Each created result is cached in the initialized map, so a class shared by several dependents is
 * created only once. Failures surface as StartupException.
 */
package app.startup3;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.startup.StartupException;

import io.lanrerex.android.R;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Performs initialization of components that explicitly define their dependencies on other
 * {@link Initializer} by calling {@code create(Context)}.
 */
public final class AppInitializer {

    public static final Object lock = new Object();
    /**
     * Volatile so the unlocked check in getInstance sees a fully constructed object.
     */
    public static volatile AppInitializer instance;
    public final HashSet discovered;
    /**
     * Maps each initializer class to what its create returned; the map also records which classes
     * are finished.
     */
    public final HashMap initialized;
    public final Context appContext;

    public AppInitializer(@NonNull Context context) {
        // Every create call receives this application context, never the context passed in.
        appContext = context.getApplicationContext();
        discovered = new HashSet<>();
        initialized = new HashMap<>();
    }

    public static AppInitializer getInstance(@NonNull Context context) {
        // Only the first call's context is used; later calls return the existing instance whatever
        // context they pass.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public void discoverInitializers(@Nullable Bundle metadata) {
        Class<Initializer> initializerClazz = Initializer.class;
        String startup = appContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet<Class> initializing = new HashSet<>();
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    // Only entries whose string value equals the androidx_startup resource count;
                    // any other value, or none, is skipped.
                    if (startup.equals(value)) {
                        // An unknown class name throws ClassNotFoundException, which the catch
                        // below turns into StartupException and which ends discovery.
                        Class<?> clazz = Class.forName(key);
                        if (initializerClazz.isAssignableFrom(clazz)) {
                            discovered.add(clazz);
                        }
                    }
                }

                for (Class component: (HashSet<Class>) discovered) {
                    initialize(initializing, component);
                }

            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    public Object initialize(
            @NonNull HashSet<Class> initializing, @NonNull Class component
    ) {
        boolean tracingEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }

            // Reaching here means a dependency path led back to this class. Example: A depends on
            // B and B on A; initialize(A) adds A, recurses into B, B asks for A and lands here.
            if (initializing.contains(component)) {
                String message = String.format(
                        "Cannot initialize %s. Cycle detected.", component.getName()
                );
                throw new IllegalStateException(message);
            }

            Object result = null;
            if (!initialized.containsKey(component)) {
                // Added before the dependencies run so the cycle check can see it; removed only
                // after create succeeds.
                initializing.add(component);

                try {

                    // noinspection unchecked
                    Constructor<Initializer<?>> ctor = component.getDeclaredConstructor();
                    // Needs a no-argument constructor; any reflection failure is wrapped by the
                    // catch below.
                    Initializer<?> instance = ctor.newInstance();
                    List<Class<? extends Initializer<?>>> dependencies = instance.dependencies();

                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz : dependencies) {
                            if (!initialized.containsKey(clazz)) {
                                initialize(initializing, clazz);
                            }
                        }
                    }

                    result = instance.create(appContext);
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    // Also catches a cycle error or StartupException from a nested call, so each
                    // recursion level wraps it once more.
                    throw new StartupException(throwable);
                }
            } else {
                result = initialized.get(component);
            }

            return result;
        } finally {
            Trace.endSection();
        }
    }
}
