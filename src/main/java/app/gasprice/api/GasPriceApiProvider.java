/*
 * Chooses the GasPriceApi to use for a given network configuration.
 */
package app.gasprice.api;

import app.network.NetworkConfig;

public interface GasPriceApiProvider {
    GasPriceApi map(NetworkConfig networkConfig);
}
