/*
 * Three no-argument operations to start, stop and reset an implementation.
 */
package app.counters;

public interface Lifecycle {
    void reset();

    void start();

    void stop();
}
