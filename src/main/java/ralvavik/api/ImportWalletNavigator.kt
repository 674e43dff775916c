package ralvavik.api

/**
 * The air-gapped hardware wallet's add flow: the scanner for the device's key QR, then the import
 * of the wallet read from it.
 */
interface ImportWalletNavigator {
    fun openHdKeyScanner(chainId: Int)

    fun openImportWallet(chainId: Int, walletAddress: String)
}
