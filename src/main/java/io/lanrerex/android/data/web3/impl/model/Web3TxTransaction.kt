/*
 * Holds a single raw transaction string, encoded and decoded by kotlinx.serialization.
 */
package io.lanrerex.android.data.web3.impl.model

import kotlinx.serialization.Serializable

@Serializable
class Web3TxTransaction(val rawTransaction: String)
