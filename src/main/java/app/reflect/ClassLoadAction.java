/*
 * Looks a class up by name only when run() is called: Class.forName loads and initializes it, any
 * Exception yields null, and Errors still propagate to the caller.
 */
package app.reflect;

import java.security.PrivilegedAction;

/**
 * Отложенное получение класса с помощью рефлексии
 */
public final class ClassLoadAction implements PrivilegedAction {
    public final String className;

    public ClassLoadAction(String className) {
        this.className = className;
    }

    @Override
    public final Object run() {
        try {
            return Class.forName(className);
        } catch (Exception e) {
            return null;
        }
    }
}
