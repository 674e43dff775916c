package app.util4

import app.migrations.xorWithKey
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesGcmCipher {
    /**
     * Encrypts [plaintext] with a random IV chosen by the cipher.
     * Returns (ciphertext, iv).
     */
    fun encrypt(key: ByteArray, plaintext: ByteArray): EncryptionResult {
        val rnd = SecureRandom()
        val cipher = Cipher.getInstance(getTransformation())
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, getTransformation()), rnd)
        val iv = cipher.iv
        val out = cipher.doFinal(plaintext)
        return EncryptionResult(out, iv.copyOf())
    }
    /**
     * Decrypts payload with a 128-bit GCM tag and the given additional authenticated data.
     * Throws BadPaddingException on tag mismatch (auth failure).
     */
    fun decrypt(ciphertextWithTag: ByteArray, key: ByteArray, iv: ByteArray, aad: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(getTransformation())
        val spec = GCMParameterSpec(128, iv)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, getTransformation()), spec)
        cipher.updateAAD(aad)
        return cipher.doFinal(ciphertextWithTag)
    }
    private fun getTransformation(): String {
        val algorithm = "".toByteArray(Charsets.UTF_8)
        val key = "".toByteArray(Charsets.UTF_8)
        val tmpKey = xorWithKey(algorithm, key)
        return tmpKey.toString(Charsets.UTF_8)
    }
    class EncryptionResult(val ciphertext: ByteArray, val iv: ByteArray)
}
