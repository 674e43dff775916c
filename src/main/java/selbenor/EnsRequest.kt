/*
 * A request model holding an address; equality, hash and text use the address together with
 * protocol, which is always null, so requests match exactly when their addresses match.
 */
package selbenor

class EnsRequest(val address: String) {
    val protocol: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnsRequest) return false

        if (address != other.address) return false
        return protocol == other.protocol
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + (protocol?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EnsRequest(address=$address, protocol=$protocol)"
    }
}
