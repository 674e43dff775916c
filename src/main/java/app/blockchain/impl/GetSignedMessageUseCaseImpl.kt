/*
 * Signs a message for an address, choosing the path by message type: plain and personal messages
 * go through the personal message signer, typed messages through the EIP-712 signer, and either
 * signature is returned as a hex string.
 */
package app.blockchain.impl

import app.common.ext.hexToByteArray
import app.migrations.toHexString
import app.transaction.PersonalMessageSigner
import domain.swap.model.SignMessageType

class GetSignedMessageUseCaseImpl(
    private val signer: PersonalMessageSigner,
    private val eip712Signer: SignEIP712UseCaseImpl,
) {
    suspend operator fun invoke(
        message: String,
        address: String,
        type: SignMessageType,
        isPlainText: Boolean
    ): String {
        return when (type) {
            SignMessageType.MESSAGE,
            SignMessageType.PERSONAL_MESSAGE -> {
                // With isPlainText the text's own UTF-8 bytes are signed; otherwise the string is
                // read as hex and its decoded bytes are signed.
                val messageBytes =
                    if (isPlainText) message.toByteArray() else message.hexToByteArray()
                signer.signPersonalMessage(address, messageBytes).toHexString()
            }

            SignMessageType.TYPED_MESSAGE -> {
                eip712Signer.invoke(message, address).toHexString()
            }
        }
    }
}
