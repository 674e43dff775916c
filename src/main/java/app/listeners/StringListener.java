/*
 * Callback that receives one String on each onString call.
 */
package app.listeners;

public interface StringListener {

    void onString(String message);
}
