/*
 * Takes a StringListener through its single register method.
 */
package app.listeners;

public interface StringListenerRegistrar {

    void register(StringListener listener);
}
