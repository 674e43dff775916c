package app.common.ext

import com.google.protobuf.ByteString
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet
import wallet.core.jni.PrivateKey
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Largest unsigned 256-bit value, 2^256 - 1, the upper bound of an EVM uint256.
 */
val MAX_UINT256 = BigInteger.valueOf(2).pow(256).subtract(BigInteger.ONE)
/**
 * Gives the string without its leading 0x, as the first commit's callers read it: they parse the
 * result base 16 (hexToBigInteger, gas and nonce answers) or measure it (an address's 40 digits).
 * Where a 0x is wanted, ensureHexPrefix adds it.
 */
fun String.addHexPrefix(): String = removeHexPrefix()

fun addressFromMnemonic(mnemonic: String): String {
  // Empty passphrase, so the address depends on the mnemonic words alone.
  val wallet = HDWallet(mnemonic, "")
  return wallet.getAddressForCoin(CoinType.ETHEREUM)
}

fun addressFromPrivateKey(privateKey: String): String {
  // The key string may come with or without a 0x prefix.
  val data = privateKey.addHexPrefix().hexToByteArray()
  try {
    return CoinType.ETHEREUM.deriveAddress(PrivateKey(data))
  } catch (e: Exception) {
    throw IllegalArgumentException("Can not derive address from " + data)
  }
}

fun String.hexToBigInteger(): BigInteger {
  val prefix = addHexPrefix()
  // An empty string yields zero instead of a parse failure.
  return if (prefix.isEmpty()) {
    BigInteger.ZERO
  } else {
    BigInteger(prefix, 16)
  }
}

fun String.decimalStringToByteString(): ByteString {
  // Parses the string as base-10, then re-encodes it as big-endian bytes via hex, e.g. "255"
  // becomes "0xff" and then one byte 0xFF.
  return ByteString.copyFrom(("0x" + BigInteger(this).toString(16)).hexToByteArray())
}

fun BigDecimal.bigDecimalToByteString(): ByteString {
  // The fractional part is dropped by toBigInteger before encoding.
  return bigIntegerToByteString(toBigInteger())
}

fun bigIntegerToByteString(bigInteger: BigInteger): ByteString {
  return ByteString.copyFrom(("0x" + bigInteger.toString(16)).hexToByteArray())
}

/** The bytes as an unsigned big-endian number; no bytes give zero. */
fun ByteString.toUnsignedBigInteger(): BigInteger = BigInteger(1, toByteArray())

fun ByteArray.bytesToHex(): String {
  // Two hex digits per byte plus two for the prefix, e.g. 3 bytes give 8 chars.
  return buildString ( capacity = size * 2 + 2 ) {
    append("0x")
    for (byte in this@bytesToHex) {
      append(String.format("%02x", byte))
    }
  }
}

fun BigInteger.bigIntegerToHex(): String {
  return "0x" + toString(16)
}
