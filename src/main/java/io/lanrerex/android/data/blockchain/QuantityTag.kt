package io.lanrerex.android.data.blockchain

/**
 * Block tag of JSON-RPC calls; the entry name is the tag sent.
 */
enum class QuantityTag {
    latest,
    pending,
}
