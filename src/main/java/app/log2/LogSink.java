/*
 * A log target that takes a priority, tag and message and can report whether it is enabled.
 */
package app.log2;

public interface LogSink {

    boolean isEnabled();

    void println(int priority, String tag, String msg);
}
