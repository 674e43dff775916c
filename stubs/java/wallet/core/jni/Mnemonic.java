// Stand-in for Trust Wallet Core's JNI class wallet.core.jni.Mnemonic, written from its callers:
// BIP39 (English word list) checks, handed on to web3j crypto.
package wallet.core.jni;

import org.web3j.crypto.MnemonicUtils;

public class Mnemonic {
    private Mnemonic() {
    }

    /** Known words, a word count of 12 to 24 in steps of 3, and a correct checksum. */
    public static boolean isValid(String mnemonic) {
        if (mnemonic == null || mnemonic.trim().isEmpty()) return false;
        String[] words = mnemonic.trim().split("\\s+");
        if (words.length < 12 || words.length > 24 || words.length % 3 != 0) return false;
        try {
            return MnemonicUtils.validateMnemonic(String.join(" ", words));
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean isValidWord(String word) {
        return MnemonicUtils.getWords().contains(word);
    }
}
