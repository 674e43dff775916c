/*
 * Empty generic interface typed by a key K and value V.
 */
package app.concurrent.locks;

public interface KeyValue<K, V> {
}
