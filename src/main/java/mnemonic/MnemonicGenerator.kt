/*
 * Creates a wallet from 128 bits of entropy and returns its mnemonic as separate words, twelve
 * under BIP-39.
 */
package mnemonic

import wallet.core.jni.HDWallet

class MnemonicGenerator : GenerateNewMnemonicUseCase {

    override fun invoke(): List<String> =
        HDWallet(128, "").mnemonic().split(" ")
}
