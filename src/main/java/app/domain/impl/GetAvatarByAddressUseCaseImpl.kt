/*
 * Picks one avatar-bearing domain for an address: first an ENS entry (matched case-insensitively)
 * with an avatar, then any entry with one, else null; lookup errors are not caught.
 */
package app.domain.impl

import io.lanrerex.android.data.address.api.model.AvatarLookupResponse
import service.LookupService
import settings2.AvatarLookupSource

class GetAvatarByAddressUseCaseImpl(
    private val domainsRepository: LookupService
) : AvatarLookupSource {
    override suspend fun getAvatarByAddress(address: String): AvatarLookupResponse.DomainWithAvatar? {
        val domains = domainsRepository.lookupAvatar(address)
        return domains.firstOrNull { it.protocol.equals("ens", true) && it.avatar != null }
            ?: domains.firstOrNull { it.avatar != null }
    }
}
