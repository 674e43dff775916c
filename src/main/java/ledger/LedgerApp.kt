/*
 * Base class holding the APDU transport that subclasses send through, which must be assigned
 * before any command. openApp reports a rejected command as false instead of throwing.
 */
package ledger

import apdu.ApduTransport
import apdu.LedgerTransport

open class LedgerApp() {
    lateinit var transport: ApduTransport

    /**
     * Open different app.
     */
    suspend fun openApp(appName: String): Boolean {
        val data: ByteArray = appName.toByteArray()
        // Instruction 0xD8: open app
        val response = LedgerTransport.send(transport, 0xD8, 0, data)

        return response.status == StatusWord.SW_OK
    }
}
