/*
 * Holds a single transaction hash string, encoded and decoded by kotlinx.serialization.
 */
package io.lanrerex.android.data.web3.impl.model

import kotlinx.serialization.Serializable

@Serializable
class Web3TxResponse(val transactionHash: String)
