package app.migrations;

/**
 * Holds no state and defines no behaviour.
 */
public final class AssetsCleaner {}
