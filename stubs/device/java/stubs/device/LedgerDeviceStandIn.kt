/*
 * Stand-in for a Ledger hardware wallet running its Ethereum app, reached over the Bluetooth
 * transport stand-in (ble.BleDeviceConnection) at a Bluetooth address. Written from the commands the
 * app sends (ledger.EthLedgerApp, apdu.LedgerTransport): open app, get address, sign a transaction,
 * a personal message or EIP-712 hashes. It holds the keys of a BIP39 phrase and signs with them for
 * real; the user's confirmation on the device is always given.
 */
package stubs.device

import apdu.LedgerApdu
import ble.BleDeviceConnection
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.Hash
import org.web3j.crypto.Keys
import org.web3j.crypto.MnemonicUtils
import org.web3j.crypto.Sign
import org.web3j.rlp.RlpDecoder
import org.web3j.rlp.RlpList
import org.web3j.rlp.RlpString
import org.web3j.utils.Numeric

class LedgerDeviceStandIn(phrase: String) {
    private val master = Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(phrase, ""))
    private var path = IntArray(0)
    private val pending = ByteArrayOutputStream()

    /** Puts the device in range at [bluetoothAddress]. */
    fun attach(bluetoothAddress: String) {
        BleDeviceConnection.peers[bluetoothAddress] = ::answer
    }

    fun detach(bluetoothAddress: String) {
        BleDeviceConnection.peers.remove(bluetoothAddress)
    }

    /** The address of an account, as the app shows it. */
    fun address(path: String): String =
        Keys.toChecksumAddress(Keys.getAddress(key(readPath(ByteArrayInputStream(LedgerApdu.encodePath(path)))).publicKey))

    private fun answer(apdu: ByteArray): ByteArray {
        val ins = apdu[1].toInt() and 0xFF
        val p1 = apdu[2].toInt() and 0xFF
        val data = apdu.copyOfRange(5, 5 + (apdu[4].toInt() and 0xFF))
        return when (ins) {
            0xD8 -> ok(ByteArray(0))
            0x02 -> {
                val keyPair = key(readPath(ByteArrayInputStream(data)))
                val publicKey = byteArrayOf(4) + Numeric.toBytesPadded(keyPair.publicKey, 64)
                val address = Keys.getAddress(keyPair.publicKey).toByteArray(Charsets.US_ASCII)
                ok(byteArrayOf(publicKey.size.toByte()) + publicKey + byteArrayOf(address.size.toByte()) + address)
            }
            0x04, 0x08, 0x0C -> ok(sign(ins, p1, data))
            else -> byteArrayOf(0x6D, 0x00)
        }
    }

    /** Blocks are gathered; each answer is the signature over what has come so far. */
    private fun sign(ins: Int, p1: Int, data: ByteArray): ByteArray {
        val input = ByteArrayInputStream(data)
        if (p1 == 0) {
            pending.reset()
            path = readPath(input)
            if (ins == 0x08) input.skip(4)
        }
        pending.write(input.readBytes())
        val payload = pending.toByteArray()
        val hash = when (ins) {
            0x08 -> Hash.sha3("\u0019Ethereum Signed Message:\n${payload.size}".toByteArray() + payload)
            0x0C -> Hash.sha3(byteArrayOf(0x19, 0x01) + payload)
            else -> Hash.sha3(payload)
        }
        val signature = Sign.signMessage(hash, key(path), false)
        val recovery = signature.v[0] - 27
        val v = when {
            ins != 0x04 -> 27 + recovery
            payload[0].toInt() in 0..0x7F -> recovery
            else -> (chainId(payload) * 2 + 35 + recovery).toInt()
        }
        return byteArrayOf(v.toByte()) + signature.r + signature.s
    }

    /** A legacy transaction names its chain as the seventh item (EIP-155). */
    private fun chainId(rlp: ByteArray): Long {
        val items = (RlpDecoder.decode(rlp).values[0] as RlpList).values
        return if (items.size > 6) (items[6] as RlpString).asPositiveBigInteger().toLong() else 0L
    }

    private fun key(path: IntArray) = Bip32ECKeyPair.deriveKeyPair(master, path)

    private fun readPath(input: ByteArrayInputStream): IntArray = IntArray(input.read()) {
        Numeric.toBigInt(input.readNBytes(4)).toInt()
    }

    private fun ok(body: ByteArray) = body + byteArrayOf(0x90.toByte(), 0x00)
}
