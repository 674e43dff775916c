/*
 * Forwards each address and selection flag unchanged to the wrapped lambda.
 */
package hdwallet.adapter

internal class AddressCheckedCallback(
    private val callback: (address: String, selected: Boolean) -> Unit
) : (String, Boolean) -> Unit {

    override fun invoke(address: String, selected: Boolean) {
        callback(address, selected)
    }
}
