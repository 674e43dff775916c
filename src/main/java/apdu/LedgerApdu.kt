package apdu

import java.io.ByteArrayOutputStream

object LedgerApdu {
    private const val HARDENED = 0x80000000L

    /**
     * Encodes a BIP-32 path such as m/44'/60'/0'/0/0: one byte with the number of elements, then
     * each element as four big-endian bytes, hardened ones with the top bit set.
     */
    fun encodePath(path: String): ByteArray {
        val elements = path.removePrefix("m/").split("/").filter { it.isNotEmpty() }
        val os = ByteArrayOutputStream()
        os.write(elements.size)
        for (element in elements) {
            val hardened = element.endsWith("'")
            var index = element.removeSuffix("'").toLong()
            if (hardened) index = index or HARDENED
            os.write(((index shr 24) and 0xFF).toInt())
            os.write(((index shr 16) and 0xFF).toInt())
            os.write(((index shr 8) and 0xFF).toInt())
            os.write((index and 0xFF).toInt())
        }
        return os.toByteArray()
    }
}
