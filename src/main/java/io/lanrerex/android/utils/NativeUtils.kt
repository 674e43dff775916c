/*
 * Declares native entry points for hashing, password-based backup creation and restore, and device
 * checks. It also holds a context field for the native side and a callback interface that the
 * older restore path calls into.
 */
package io.lanrerex.android.utils

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.Keep
import io.lanrerex.android.data.model.BackupRestoreData

@SuppressLint("StaticFieldLeak")
@Keep
object NativeUtils {

    external fun nativeGetKeccak256Digest(input: ByteArray): ByteArray

    external fun nativeGetHash(input: ByteArray): ByteArray

    external fun nativeBackupCreate(data: String, dataVersion: Int, password: String): ByteArray
    external fun nativeGetBackupVersion(byteArray: ByteArray): Int
    external fun nativeBackupRestore(encryptedData: ByteArray, password: String): String

    external fun nativeIsBackup(byteArray: ByteArray): Boolean
    /**
     * Returns a Boolean and reports its results through the callback.
     */
    external fun nativeBackupRestoreOld(
        byteArray: ByteArray,
        key: ByteArray,
        aad: ByteArray,
        data: BackupRestoreData,
        callback: RestoreCallback,
    ): Boolean

    external fun nativeHasCheat(inputCode: String): Boolean
    external fun nativeIsEmulator(): Boolean
    external fun nativeIsRooted(): Boolean
    external fun nativeIsSignatureOk(): Boolean

    /**
     * lateinit, so it must be assigned before any read, or the read throws.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var context: Context

    @Keep
    interface RestoreCallback {
        fun onKeyReceived(data: ByteArray)
        fun onRestored(
            outKey: ByteArray,
            data: ByteArray,
            seedBlob: ByteArray,
            saltTmp: ByteArray,
            intArray: IntArray
        )
    }
}
