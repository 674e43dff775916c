/*
 * Answers the restriction question by passing the address and key type to the repository's
 * isAllowed check.
 */
package app.domain.impl

import errors.ReportableError
import keys.WalletKeyType
import service.RestrictedAddressRepository
import usecase.RestrictedAddressUseCase
import app.util4.CrashReporter

class RestrictedAddressUseCaseImpl(private val restrictedAddressRepository: RestrictedAddressRepository) :
    RestrictedAddressUseCase {

    // Any failure yields false; only ReportableError is sent to crash reporting.
    override suspend fun isRestrictedAddress(address: String, type: WalletKeyType): Boolean =
        try {
            restrictedAddressRepository.isAllowed(address, type)
        } catch (error: Throwable) {
            // Any other throwable is dropped without a report.
            if (error is ReportableError) CrashReporter.logThrowable(null, error)
            false
        }
}
