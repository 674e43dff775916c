/*
 * Declares saving a GasFee for a GasScope and network pair, reading a SelectedGasFlow for such a
 * pair, and clearing stored data.
 */
package app.gas2;

import app.gas.storage.SelectedGasFlow;
import app.network.NetworkConfig;

import io.lanrerex.android.data.blockchain.gas.GasFee;

import app.gas.GasScope;

public interface GasFeeStore {
    SelectedGasFlow estimate(GasScope gasScope, NetworkConfig networkConfig);

    void clear();

    void store(GasScope gasScope, NetworkConfig networkConfig, GasFee gasFee);
}
