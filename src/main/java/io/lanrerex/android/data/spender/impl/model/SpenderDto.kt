/*
 * Serializable holder for a single address string and nothing else.
 */
package io.lanrerex.android.data.spender.impl.model

import kotlinx.serialization.Serializable

@Serializable
class SpenderDto(val address: String)
