/*
 * Serializable response wrapping a list of screen item groups taken from the history details
 * model.
 */
package io.lanrerex.android.data.scam_protection.api.response

import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse
import kotlinx.serialization.Serializable

@Serializable
data class Simulation(
    val data: List<HistoryDetailsResponse.ScreenItemGroup>,
)
