package app.scan;

import app.network.NetworkConfig;

/**
 * Factory interface for creating SpenderApi instances for a network.
 */
public interface SecurityAnalyzerFactory {
    SpenderApi create(NetworkConfig config);
}
