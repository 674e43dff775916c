/*
 * Empty receiver type passed first to the network providers, which null-check it.
 */
package app.di2;

public final class NetworkModule {}
