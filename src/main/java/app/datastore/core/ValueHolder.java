/*
 * Contract with read, write and default-value accessors, all returning Object.
 */
package app.datastore.core;

public interface ValueHolder<T> {
    Object readValue();

    Object writeValue();

    Object getDefaultValue();
}
