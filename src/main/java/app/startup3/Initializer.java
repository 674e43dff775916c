package app.startup3;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * An interface to initialize components in an application.
 *
 * <p>
 * A {@link Initializer} has a list of dependencies, represented by
 * {@link Initializer#dependencies()} that must be initialized before {@link #create(Context)} can be invoked.
 *
 * @param <T> The return type for the component initialized by this {@link Initializer}.
 */
public interface Initializer<T> {
    /**
     * Initializes and create a component given the context.
     *
     * @param context The application context.
     * @return An instance of {@link T}.
     */
    @NonNull
    T create(@NonNull Context context);

    /**
     * @return A list of dependencies that this {@link Initializer} depends on.
     */
    @NonNull
    List<Class<? extends Initializer<?>>> dependencies();
}
