package app.transaction2

import app.gas.GasScope
import kotlinx.coroutines.flow.Flow

/** Whether the gas fee selected for a scope is the network's default choice. */
interface GasEstimator {
    fun isGasDefault(gasScope: GasScope): Flow<Boolean>
}
