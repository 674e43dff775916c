/*
 * Builds a SwapApi for a given NetworkConfig.
 */
package data.download;

import app.network.NetworkConfig;

import remote.api.SwapApi;

public interface TokensRepositoryFactory {
    SwapApi create(NetworkConfig networkConfig);
}
