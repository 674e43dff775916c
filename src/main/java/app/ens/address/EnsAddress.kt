/*
 * Pairs an address string with an optional timestamp, null when omitted.
 */
package app.ens.address

class EnsAddress(val address: String, val timestamp: Long?) {

    constructor(address: String) : this(address, null)
}
