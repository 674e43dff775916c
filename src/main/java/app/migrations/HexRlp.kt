package app.migrations

import app.common.ext.bytesToHex
import app.common.ext.removeHexPrefix
import app.composite.BigIntBytes
import app.composite.CompositeCollection
import app.composite.CompositeItem
import org.web3j.rlp.RlpEncoder
import org.web3j.rlp.RlpList
import org.web3j.rlp.RlpString
import org.web3j.rlp.RlpType

/** Lowercase hex of the bytes, "0x" first unless [withPrefix] is false. */
fun ByteArray.toHexString(withPrefix: Boolean = true): String =
    bytesToHex().let { if (withPrefix) it else it.removeHexPrefix() }

/** RLP encoding of the list: each BigIntBytes is a string item, each CompositeCollection a nested list. */
fun encodeRlpList(list: CompositeCollection): ByteArray = RlpEncoder.encode(list.toRlp())

private fun CompositeItem.toRlp(): RlpType = when (this) {
    is CompositeCollection -> RlpList(items.map { (it as CompositeItem).toRlp() })
    is BigIntBytes -> RlpString.create(bytes)
    else -> throw IllegalArgumentException("not an RLP item: $this")
}
