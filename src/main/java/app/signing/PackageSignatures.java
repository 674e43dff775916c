/*
 * Static wrappers that forward straight to the platform's SigningInfo, PackageInfo and
 * PackageManager signing queries, so callers reach these APIs through one class; no method adds
 * logic of its own.
 */
package app.signing;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

public final class PackageSignatures {
    public static Signature[] getApkContentsSigners(SigningInfo si) {
        return si.getApkContentsSigners();
    }
    public static long getLongVersionCode(PackageInfo pi) {
        return pi.getLongVersionCode();
    }
    public static Signature[] getSigningCertificateHistory(SigningInfo si) {
        return si.getSigningCertificateHistory();
    }
    public static boolean hasMultipleSigners(SigningInfo si) {
        return si.hasMultipleSigners();
    }
    /**
     * type selects how cert is encoded, such as PackageManager.CERT_INPUT_RAW_X509 or
     * CERT_INPUT_SHA256, and the result is true only if the named package is signed with that
     * certificate.
     */
    public static boolean checkSigningCertificate(PackageManager pm, String name, byte[] cert, int type) {
        return pm.hasSigningCertificate(name, cert, type);
    }
}
