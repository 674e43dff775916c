package mnemonic

/**
 * Makes the words of a new wallet's recovery phrase (MnemonicGenerator).
 */
interface GenerateNewMnemonicUseCase {
    operator fun invoke(): List<String>
}
