/*
 * Empty receiver type for DatabaseProvider.provide, which only null-checks it.
 */
package app.di2;

public final class DatabaseModule {}
