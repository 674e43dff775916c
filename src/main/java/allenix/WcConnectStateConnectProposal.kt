package allenix

import app.scan.result.ScanResult2

/**
 * State for a proposal on screen; items holds entries of any type.
 */
data class WcConnectStateConnectProposal(
    val verificationDomainStatus: ScanResult2,
    val items: List<Any>,
    val isNetworkSupported: Boolean,
    val connectingInProgress: Boolean
) : WcConnectState()
