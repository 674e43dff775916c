/*
 * Pulls a valid seed phrase out of noisy text. It swaps look-alike characters, lowercases, and
 * splits on spaces. It then scans for the first run of known words whose length is an allowed
 * count and which Mnemonic accepts.
 */
package app.qrscanner

import wallet.core.jni.Mnemonic

class MnemonicRecoverer(val config: MnemonicConfig) : MnemonicRecovery {

    /**
     * Counts are tried in the reverse of the configured order.
     */
    private val validWordCounts = if (config.validWordCounts.isEmpty()) emptyList() else config.validWordCounts.reversed()
    private val charReplacements = mapOf(
        '0' to 'o',
        '1' to 'i',
        '|' to 'l',
        '4' to 'a',
        '6' to 'g',
        '9' to 'g',
        '8' to 'b',
    )

    override fun recover(s: String): String? {
        val lowercaseStream = s.asSequence().map {
            // Replacement happens before lowercasing; for example, "1Nput" becomes "iNput" and
            // then "input".
            charReplacements[it] ?: it
        }.map { it.lowercaseChar() }
        val words = lowercaseStream.joinToString("").split(' ')

        if (words.size < 12) {
            return null
        }

        for (count in validWordCounts) {
            if (count > words.size) continue

            // look for a run of `count` known words that forms a valid phrase
            range@ for (from in 0..(words.size - count)) {
                for (i in from until (from + count)) {
                    if (!config.words.contains(words[i])) {
                        continue@range
                    }
                }

                val result = words.subList(from, from + count).joinToString(" ")

                if (Mnemonic.isValid(result)) {
                    return result
                }
            }
        }

        return null
    }

}
