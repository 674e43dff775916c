package app.util3

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.annotation.StringRes
import androidx.biometric.BiometricPrompt
import appops.AppOpsApi29Helper
import appops.AppOpsHelper
import descriptors.TypeDescriptor
import io.lanrerex.android.R
import java.nio.ByteBuffer
import java.nio.ByteOrder
import objects.ObjectUtils

object SystemUtils {

    /**
     * Builds the initialization data from the header [data]: the header itself, then its
     * pre-skip and the seek pre-roll, both in nanoseconds.
     */
    fun buildOpusHeaders(data: ByteArray): ArrayList<ByteArray> {
        // Pre-skip is stored little-endian at bytes 10 and 11 of the header, so data must hold at
        // least 12 bytes. For example, bytes 0x38 and 0x01 give 312 samples.
        val preSkip =
            ((data[11].toInt() and 0xFF shl 8) or (data[10].toInt() and 0xFF)).toLong()
        // Samples are converted to nanoseconds at 48 kHz: 312 * 1e9 / 48000 = 6,500,000 ns.
        // Multiplying before dividing keeps precision, and the Long holds the product without
        // overflow.
        val preskipNs = preSkip * 1_000_000_000 / 48_000

        return arrayListOf(
            data,
            ByteBuffer
                .allocate(Long.SIZE_BYTES)
                .order(ByteOrder.nativeOrder())
                .putLong(preskipNs)
                .array(),
            ByteBuffer
                .allocate(Long.SIZE_BYTES)
                .order(ByteOrder.nativeOrder())
                // 80 ms in nanoseconds
                .putLong(80_000_000L)
                .array()
        )
    }

    /**
     * Checks [permission] and its app op for this process. Returns 0 when granted, -1 when the
     * permission is denied and -2 when the app op is not allowed.
     */
    fun checkOpPermission(context: Context, permission: String): Int {
        // The pid and uid are always this process, so the check applies to the app itself rather
        // than to a caller.
        val pid = Process.myPid()
        val uid = Process.myUid()
        var packageName = context.packageName
        var result = context.checkPermission(permission, pid, uid)
        // A denied permission is returned at once as -1, and the app op is never consulted.
        if (result == PackageManager.PERMISSION_DENIED) {
            return result
        }
        // A permission with no app op counts as granted once the plain permission check passes.
        val op = AppOpsHelper.permissionToOp(permission)
        if (op != null) {
            if (packageName == null) {
                // The first package that shares the uid is used. If the uid maps to no package,
                // the result is denied.
                val packages = context.packageManager.getPackagesForUid(uid)
                if (packages != null && packages.isNotEmpty()) {
                    packageName = packages[0]
                } else {
                    return PackageManager.PERMISSION_DENIED
                }
            }
            // On API 29 and above the op is checked for the calling uid and, if allowed, again for
            // this app's op package. Both checks must allow it.
            if (Process.myUid() == uid && ObjectUtils.equals(context.packageName, packageName) &&
                Build.VERSION.SDK_INT >= 29
            ) {
                val appOpsManager = AppOpsApi29Helper.getAppOpsManager(context)
                result = AppOpsApi29Helper.checkOpNoThrow(
                    appOpsManager, op, Binder.getCallingUid(), packageName
                )
                if (result == AppOpsManager.MODE_ALLOWED) {
                    result = AppOpsApi29Helper.checkOpNoThrow(
                        appOpsManager, op, uid, AppOpsApi29Helper.getOpPackageName(context)
                    )
                }
            } else {
                // Below API 29 a proxy op is noted instead of only checked.
                val appOpsManager: AppOpsManager =
                    AppOpsHelper.getSystemService(context, AppOpsManager::class.java)
                result = AppOpsHelper.noteProxyOpNoThrow(
                    appOpsManager, op, packageName
                )
            }
            if (result != AppOpsManager.MODE_ALLOWED) {
                // The permission is granted, but its app op is not allowed
                return -2
            }
        }
        return PackageManager.PERMISSION_GRANTED
    }

    /**
     * Helper method for getting the corresponding error message string for a specific Biometric
     * authentication error code
     */
    fun getBiometricErrorText(context: Context?, errorCode: Int): String {
        // With no context there is no way to resolve a string, so an empty one is returned.
        if (context == null) return ""
        @StringRes
        val errorStringRes = when (errorCode) {
            BiometricPrompt.ERROR_HW_NOT_PRESENT -> R.string.fingerprint_error_hw_not_present
            BiometricPrompt.ERROR_HW_UNAVAILABLE -> R.string.fingerprint_error_hw_not_available
            // Temporary and permanent lockout share one message.
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT,
            BiometricPrompt.ERROR_LOCKOUT -> R.string.fingerprint_error_lockout

            BiometricPrompt.ERROR_USER_CANCELED -> R.string.fingerprint_error_user_canceled
            BiometricPrompt.ERROR_NO_BIOMETRICS -> R.string.fingerprint_error_no_fingerprints

            else -> {
                // Unknown codes are logged and fall back to the generic error text.
                Log.e("BiometricUtils", "Unknown error code: $errorCode")
                R.string.default_error_msg
            }
        }

        return context.getString(errorStringRes)
    }

    /**
     * Hash code of a type descriptor, built from its name, its type parameters and the names
     * and kinds of its elements.
     */
    fun TypeDescriptor.hashTypeSignature(typeParams: Array<TypeDescriptor>): Int {
        // "this" is the first param
        var result = name.hashCode()
        // Type parameters are mixed in with contentHashCode, so they are compared by their
        // elements in order.
        result = 31 * result + typeParams.contentHashCode()
        // The index runs backwards while elementCount - index - 1 runs forwards, so elements are
        // folded from first to last. A null name contributes 0.
        val parameterTypesHashCode = (elementCount - 1 downTo 0).fold(1) { acc, index ->
            val type = getElement(elementCount - index - 1).name
            val hashCode = when {
                type != null -> type.hashCode()
                else -> 0
            }
            31 * acc + hashCode
        }
        // The element kinds are folded the same way, so two descriptors with the same names but
        // different kinds hash differently.
        val returnTypeHashCode = (elementCount - 1 downTo 0).fold(1) { acc, index ->
            val type = getElement(elementCount - index - 1).kind
            val hashCode = when {
                type != null -> type.hashCode()
                else -> 0
            }
            31 * acc + hashCode
        }
        result = 31 * result + parameterTypesHashCode
        return 31 * result + returnTypeHashCode
    }

    /**
     * True when [b] is not a UTF-8 continuation byte.
     */
    fun isUtf8LeadByte(b: Byte): Boolean = b > -65

}
