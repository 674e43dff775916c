/*
 * Pairs a country code with a platform type; the public constructor always sets GMS.
 */
package app.bootstrap

import app.platform.PlatformType

data class DeviceCountryCode private constructor(
    val platformType: PlatformType,
    val code: String?,
) {

    constructor(code: String?) : this(PlatformType.GMS, code)
}
