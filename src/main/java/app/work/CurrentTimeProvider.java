/*
 * Declares one method returning the current time as a long.
 */
package app.work;

public interface CurrentTimeProvider {

  long currentTimeMillis();
}
