package io.lanrerex.android.data.web3.api.model

/**
 * JSON-RPC methods; the entry name is the method sent and read (valueOf). Web3BrowserBridge
 * dispatches on the ordinal, so keep the order.
 */
@Suppress("EnumEntryName")
enum class Web3Method {
    eth_accounts,
    eth_call,
    eth_blockNumber,
    eth_chainId,
    eth_coinbase,
    eth_signTransaction,
    eth_getTransactionCount,
    eth_estimateGas,
    eth_getCode,
    eth_sendTransaction,
    eth_sign,
    eth_signTypedData,
    eth_signTypedData_v4,
    eth_sendRawTransaction,
    eth_requestAccounts,
    eth_getTransactionReceipt,
    net_version,
    personal_sign,
    eth_getTransactionByHash;

    companion object {
        // Names the WalletConnect mapper uses for the signing methods.
        val TRANSACTION = eth_sendTransaction
        val SIGN_TRANSACTION = eth_signTransaction
        val SIGN_MESSAGE = eth_sign
        val SIGN_PERSONAL_MESSAGE = personal_sign
        val SIGN_TYPED_DATA = eth_signTypedData
        val SIGN_TYPED_DATA_V4 = eth_signTypedData_v4
    }
}
