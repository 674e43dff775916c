/*
 * A WcConnectState carrying a proposal's domain scan result, its items, network support and a
 * connecting-in-progress flag.
 */
package allenix

import app.scan.result.SecurityScanResult

data class WcConnectStateConnectProposal(
    val verificationDomainStatus: SecurityScanResult,
    val items: List<Any>,
    val isNetworkSupported: Boolean,
    val connectingInProgress: Boolean
) : WcConnectState()
