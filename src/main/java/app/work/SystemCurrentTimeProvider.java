/*
 * Implements the time source with System.currentTimeMillis, the wall-clock milliseconds since the
 * epoch.
 */
package app.work;

public final class SystemCurrentTimeProvider implements CurrentTimeProvider {

  public SystemCurrentTimeProvider() {}

  @Override
  public final long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
