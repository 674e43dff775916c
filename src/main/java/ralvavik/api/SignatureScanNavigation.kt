package ralvavik.api

/** The air-gapped hardware wallet's signing: the scanner for the device's signature QR. */
interface SignatureScanNavigation {
    fun openSignatureScanner(chainId: Int)
}
