/*
 * Serializable auction preset whose numeric settings stay as raw strings. It has optional fill
 * flags, an optional gas cost map and a list of order points.
 */
package io.lanrerex.android.data.fusion.api.model

import kotlinx.serialization.Serializable

@Serializable
class RawFusionPresetItem(
    val auctionDuration: String,
    val startAuctionIn: String,
    val bankFee: String,
    val initialRateBump: String,
    val auctionStartAmount: String,
    val auctionEndAmount: String,
    val tokenFee: String,
    val estP: String,
    val allowPartialFills: Boolean?,
    val allowMultipleFills: Boolean?,
    val gasCost: Map<String, String>?,
    val points: List<FusionOrderPoint>,
)
