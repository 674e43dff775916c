/*
 * Serializable response that carries the list of supported chains as integer identifiers.
 */
package io.lanrerex.android.data.history.impl.model

import kotlinx.serialization.Serializable

@Serializable
class SupportedChainsResponse(val chains: List<Int>)
