/*
 * Adapts the framework fingerprint callback to the listener given at construction. Errors and
 * successes are forwarded through the listener's nested handler. Failures and help messages are
 * written into holders on a referenced object, which are created on demand and skipped once the
 * reference is cleared. On success the framework crypto object becomes a compat object and is
 * wrapped again before it is passed on.
 */
package security.fingerprint;

import android.hardware.fingerprint.FingerprintManager;


import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import t.a_2;
import t.q_2;
import t.s_2;
import androidx.lifecycle.MutableLiveData;

public final class FingerprintCallbackAdapter extends FingerprintManager.AuthenticationCallback {
    public final FingerprintCompat.AuthenticationListener callbackOwner;

    /**
     * Every callback casts the field back to this argument's type, which succeeds because only
     * that type is stored.
     */
    public FingerprintCallbackAdapter(a_2 callbackOwner2) {
        this.callbackOwner = callbackOwner2;
    }

    @Override
    public final void onAuthenticationError(int errMsgId, CharSequence errString) {
        ((a_2) this.callbackOwner).a.c.a(errMsgId, errString);
    }

    @Override
    public final void onAuthenticationFailed() {
        Reference viewModelReference = ((s_2.a_2) ((a_2) this.callbackOwner).a.c).a;
        // Reference.get returns null once the referent is cleared, so nothing is posted after
        // that; the referent's S field must also be true.
        if (viewModelReference.get() != null && ((s_2) viewModelReference.get()).S) {
            s_2 viewModel = (s_2) viewModelReference.get();
            // Created on the first failure and reused afterwards, so later failures post to the
            // same holder.
            if (viewModel.Z == null) {
                viewModel.Z = new MutableLiveData<>();
            }
            s_2.F(viewModel.Z, Boolean.TRUE);
        }
    }

    @Override
    public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        Reference viewModelReference = ((s_2.a_2) ((a_2) this.callbackOwner).a.c).a;
        // Unlike the failure path, help text is posted whenever the referent is still present,
        // with no further condition.
        if (viewModelReference.get() != null) {
            s_2 viewModel = (s_2) viewModelReference.get();
            if (viewModel.Y == null) {
                viewModel.Y = new MutableLiveData<>();
            }
            s_2.F(viewModel.Y, helpString);
        }
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        FingerprintCompat.CryptoObjectCompat compat = FingerprintCompat.FingerprintApi.toCompatCrypto(FingerprintCompat.FingerprintApi.getCryptoObject2(result));
        a_2 listener = (a_2) this.callbackOwner;
        listener.getClass();
        q_2.c_2 wrapCryptoObject = null;
        // A compat object has at most one primitive set, so the first non-null one is the one
        // wrapped; a null compat leaves the wrapper null.
        if (compat != null) {
            Cipher cipher = compat.cipher;
            if (cipher != null) {
                wrapCryptoObject = new q_2.c_2(cipher);
            } else {
                Signature signature = compat.signature;
                if (signature != null) {
                    wrapCryptoObject = new q_2.c_2(signature);
                } else {
                    Mac mac = compat.mac;
                    if (mac != null) {
                        wrapCryptoObject = new q_2.c_2(mac);
                    }
                }
            }
        }
        q_2.b_2 authenticationResult = new q_2.b_2(wrapCryptoObject, 2);
        listener.a.c.b(authenticationResult);
    }
}
