/*
 * Routes logging through one process-wide logger that can be replaced. getLogger lazily installs a
 * Logcat-backed default at DEBUG level, and tag builds short prefixed tags. LogcatLogger forwards
 * each call to android.util.Log only when its minimum level allows that priority.
 */
package app.work;

import android.util.Log;

public abstract class WorkLogger {

  private static final String PREFIX = "WM-";

  /**
   * Labels of this length or longer are cut to their first 20 characters, so a returned tag never
   * exceeds 23 characters.
   */
  private static final int MAX_PREFIXED_TAG_LENGTH = 20;

  public static final Object LOCK = new Object();

  /**
   * Volatile, so a logger stored under LOCK is visible to every thread; because the field is
   * public, assigning it directly replaces the lazy default.
   */
  public static volatile WorkLogger logger = null;

  public abstract void info(String tag, String message);

  public abstract void warning(String tag, String message);

  public abstract void error(String tag, String message);

  public abstract void error(
      String tag, String message, Throwable throwable);

  public abstract void debug(String tag, String message);

  public static WorkLogger getLogger() {
    WorkLogger current;
    // Checking and assigning under LOCK means concurrent first callers all receive the same
    // default instance.
    synchronized (LOCK) {
      if (logger == null) {
        logger = new LogcatLogger(Log.DEBUG);
      }
      current = logger;
    }
    return current;
  }

  public static String tag(String tagLabel) {
    int tagLength = tagLabel.length();
    // Example: a 25-character label keeps its first 20 characters and yields a 23-character tag. A
    // null label throws NullPointerException.
    if (tagLength >= MAX_PREFIXED_TAG_LENGTH) {
      tagLabel = tagLabel.substring(0, MAX_PREFIXED_TAG_LENGTH);
    }
    return PREFIX + tagLabel;
  }

  public static final class LogcatLogger extends WorkLogger {

    /**
     * A call logs only when this value is at or below the call's Log priority. With WARN, info and
     * debug are dropped, while warning and error are written.
     */
    public final int level;

    public LogcatLogger(int level) {
      this.level = level;
    }

    @Override
    public final void info(String tag, String message) {
      if (level <= Log.INFO) {
        Log.i(tag, message);
      }
    }

    @Override
    public final void warning(String tag, String message) {
      if (level <= Log.WARN) {
        Log.w(tag, message);
      }
    }

    @Override
    public final void error(String tag, String message) {
      if (level <= Log.ERROR) {
        Log.e(tag, message);
      }
    }

    @Override
    public final void error(
        String tag, String message, Throwable throwable) {
      if (level <= Log.ERROR) {
        Log.e(tag, message, throwable);
      }
    }

    @Override
    public final void debug(String tag, String message) {
      if (level <= Log.DEBUG) {
        Log.d(tag, message);
      }
    }
  }
}
