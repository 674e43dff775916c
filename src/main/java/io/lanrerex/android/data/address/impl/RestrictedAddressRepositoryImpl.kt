package io.lanrerex.android.data.address.impl

import ens.api.BlacklistApi
import keys.WalletKeyType
import service.RestrictedAddressRepository

/**
 * Address screening (the import's restriction check) from the blacklist service: true when the
 * address is blacklisted, which RestrictedAddressUseCaseImpl reports as restricted.
 */
class RestrictedAddressRepositoryImpl(private val api: BlacklistApi) : RestrictedAddressRepository {

    override suspend fun isAllowed(str: String, walletKeyType: WalletKeyType): Boolean =
        api.checkBlacklist(str)[str] == true
}
