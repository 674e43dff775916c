package app.scan.result

import io.lanrerex.android.domain.scam_protection.api.ReasonItem

/**
 * Items are untyped and may contain nulls, so readers must check each element's type.
 */
class TelviDorReport(
    val status: TokenStatus,
    val reason: List<ReasonItem>,
    val items: List<Any?>,
) : ScanResult2()
