/*
 * Scan result with token status, reasons and untyped items, exposed as plain Java fields.
 */
package app.scan.result

import io.lanrerex.android.domain.scam_protection.api.ReasonItem

class TelviDorReport(
    @JvmField val status: TokenStatus,
    @JvmField val reason: List<ReasonItem>,
    @JvmField val items: List<Any?>,
) : SecurityScanResult()
