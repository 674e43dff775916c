package app.domain.api

/**
 * What a search query looks like: an address, a name that may resolve to one, or neither.
 */
enum class InputCredentialsType {
    Address,
    AddressOrDomain,
    Other,
}
