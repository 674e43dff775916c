package app.gasprice.api

import fg0.f_2
import fg0.s_2
import kb0.f0_2

public interface GasPriceApi {

    /**
     * The chain id fills the relative path under the network's base URL.
     */
    @f_2("{chainId}")
    public suspend fun fetchGasPrice(@s_2("chainId") networkChainId: Int): f0_2
}
