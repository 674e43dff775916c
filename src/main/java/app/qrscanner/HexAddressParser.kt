/*
 * Accepts text whose second character is 'x' and whose remainder normalises to 40 hex digits, and
 * returns it in checksum form.
 */
package app.qrscanner

import app.util4.AddressUtils

class HexAddressParser : CharSubstitutionParser() {
    override fun transliterate(input: String): String? {
        // The first character is not checked, and this length floor applies before normalize
        // removes spaces, so 43 characters with one space still pass.
        if (input.length < 42 || input[1] != 'x') {
            return null
        }

        var string = normalize(input.substring(2))

        if (string.length == 40 && AddressUtils.isHexString(string)) {
            string = AddressUtils.toChecksumAddress(string)
            return string
        }

        return null
    }
}
