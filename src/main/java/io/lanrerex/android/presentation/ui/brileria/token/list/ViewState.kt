/*
 * Lists the states the token list screen renders; Content keeps the full token list next to the
 * filtered one, so filters can be applied again without reloading.
 */
package io.lanrerex.android.presentation.ui.brileria.token.list

import ui.cells.TokenCell
import app.network.NetworkConfig

sealed class ViewState {
    object Loading : ViewState()

    data class Content(
        val searchInput: String?,
        val selectedChain: NetworkConfig?,
        val availableChains: List<NetworkConfig>,
        val allTokens: List<TokenCell>,
        val filteredTokens: List<TokenCell>,
    ) : ViewState()

    object Error : ViewState()
}
