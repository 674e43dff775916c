// Stand-in for Trust Wallet Core's JNI class wallet.core.jni.HDWallet, written from its callers:
// BIP39 mnemonic and seed, BIP32/BIP44 key derivation, handed on to web3j crypto.
package wallet.core.jni;

import java.security.SecureRandom;
import org.web3j.crypto.Bip32ECKeyPair;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.utils.Numeric;

public class HDWallet {
    private final String mnemonic;
    private final Bip32ECKeyPair master;

    /** A new wallet with a random mnemonic of the given entropy strength in bits (128 to 256). */
    public HDWallet(int strength, String passphrase) {
        if (strength < 128 || strength > 256 || strength % 32 != 0) {
            throw new IllegalArgumentException("Invalid strength " + strength);
        }
        byte[] entropy = new byte[strength / 8];
        new SecureRandom().nextBytes(entropy);
        mnemonic = MnemonicUtils.generateMnemonic(entropy);
        master = Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(mnemonic, passphrase));
    }

    /** Throws IllegalArgumentException for a mnemonic that is not valid BIP39. */
    public HDWallet(String mnemonic, String passphrase) {
        if (!Mnemonic.isValid(mnemonic)) throw new IllegalArgumentException("Invalid mnemonic");
        this.mnemonic = String.join(" ", mnemonic.trim().split("\\s+"));
        master = Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(this.mnemonic, passphrase));
    }

    public String mnemonic() {
        return mnemonic;
    }

    /** Key at a path such as m/44'/60'/0'/0/1 (' or h marks a hardened index). */
    public PrivateKey getKey(CoinType coin, String derivationPath) {
        String[] parts = derivationPath.trim().split("/");
        if (!parts[0].equals("m")) throw new IllegalArgumentException("Invalid path " + derivationPath);
        int[] path = new int[parts.length - 1];
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i];
            boolean hardened = part.endsWith("'") || part.endsWith("h");
            int index = Integer.parseInt(hardened ? part.substring(0, part.length() - 1) : part);
            path[i - 1] = hardened ? index | Bip32ECKeyPair.HARDENED_BIT : index;
        }
        Bip32ECKeyPair key = Bip32ECKeyPair.deriveKeyPair(master, path);
        return new PrivateKey(Numeric.toBytesPadded(key.getPrivateKey(), 32));
    }

    /** Key at the coin's first BIP44 account address, m/44'/60'/0'/0/0 for Ethereum. */
    public PrivateKey getKeyForCoin(CoinType coin) {
        return getKey(coin, coin.defaultPath);
    }

    public String getAddressForCoin(CoinType coin) {
        return coin.deriveAddress(getKeyForCoin(coin));
    }
}
