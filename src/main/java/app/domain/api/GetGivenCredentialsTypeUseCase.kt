package app.domain.api

import app.util4.AddressUtils

/**
 * Tells an address query from a name query (text with a dot, e.g. "alice.eth").
 */
class GetGivenCredentialsTypeUseCase {
    private val domainRegex = Regex("^([A-Za-z0-9]+(-[A-Za-z0-9]+)*\\.)+[A-Za-z0-9]+$")

    operator fun invoke(input: String): InputCredentialsType {
        val value = input.trim()
        return when {
            AddressUtils.isValidEthereumAddress(value) -> InputCredentialsType.Address
            domainRegex.matches(value) -> InputCredentialsType.AddressOrDomain
            else -> InputCredentialsType.Other
        }
    }
}
