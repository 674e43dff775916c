/*
 * Callback for integer state changes and for resets.
 */
package app.callbacks2;

public interface StateListener {
    void onStateChanged(int state);

    void onReset();
}
