/*
 * Turns the scanner's stream of recognised text into confirmed results. Each text is normalised,
 * offered in order to the parser of each supported type, and counted in the registry's shared
 * cache until the same string is seen often enough; then onResult runs on the main thread.
 * collectLatest cancels work on a text once a newer one arrives.
 */
package app.qrscanner

import io.lanrerex.android.data.entities.ScanQrParserType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class CameraScanCollector(private val helper: CameraHelper) {
    suspend fun start() {
        helper.barcodeScanner.scanResults.collectLatest { scanResult ->
            // line breaks become spaces, then every character goes through the registry's substitution map
            val builder = StringBuilder(scanResult.text.length)
            for (char in scanResult.text.replace("\n", " ")) {
                builder.append(helper.textParser.accentFoldingMap[char] ?: char)
            }
            val text = builder.toString()
            var textResult: Pair<ScanQrParserType, String>? = null

            for (type in helper.supportedTypes) {
                val parser = helper.textParser.parsersByType[type] ?: continue
                val string = parser.transliterate(text) ?: continue
                // a value is accepted only after it has already been read five times
                val result = synchronized(helper.textParser) {
                    // The count is keyed only by the transliterated string, so two types yielding
                    // the same string share a counter. Reads 1 to 5 raise it to 5, and the sixth
                    // read is accepted.
                    val cached = helper.textParser.parsedCache.getOrPut(string) { 0 }
                    if (cached >= 5) {
                        // Clearing drops every string's count, so after a result all values start
                        // again from zero.
                        helper.textParser.parsedCache.clear()
                        true
                    } else {
                        helper.textParser.parsedCache[string] = cached + 1
                        false
                    }
                }
                if (result) {
                    textResult = type to string
                    break
                }
            }
            textResult?.let {
                withContext(Dispatchers.Main) {
                    helper.onResult(it)
                }
            }
        }
    }
}
