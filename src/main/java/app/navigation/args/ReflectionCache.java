/*
 * Shared static cache of Method objects keyed by NavArgs class references, plus a one-element
 * parameter-type array holding Bundle.class.
 */
package app.navigation.args;

import android.os.Bundle;

import java.lang.reflect.Method;

public final class ReflectionCache {
    public static final collection.LookupMap<reflection.ClassReference<? extends NavArgs>, Method> methodCache = new collection.LookupMap<>();
    @SuppressWarnings("unchecked")
    public static final Class<Bundle>[] parameterTypes = new Class[]{Bundle.class};
}
