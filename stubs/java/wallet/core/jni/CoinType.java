// Stand-in for Trust Wallet Core's JNI class wallet.core.jni.CoinType, written from its callers:
// only Ethereum is used. Address derivation and checks are handed on to web3j crypto.
package wallet.core.jni;

import org.web3j.crypto.Keys;

public enum CoinType {
    ETHEREUM(60, "m/44'/60'/0'/0/0");

    private final int value;
    final String defaultPath;

    CoinType(int value, String defaultPath) {
        this.value = value;
        this.defaultPath = defaultPath;
    }

    /** SLIP-44 coin number. */
    public int value() {
        return value;
    }

    public Curve curve() {
        return Curve.SECP256K1;
    }

    /** EIP-55 checksummed address of the key. */
    public String deriveAddress(PrivateKey privateKey) {
        return Keys.toChecksumAddress(Keys.getAddress(privateKey.keyPair()));
    }

    /**
     * True for "0x" and 40 hex digits; a mixed-case address must also carry a correct EIP-55
     * checksum, while all-lower or all-upper digits are accepted as they are.
     */
    public boolean validate(String address) {
        if (address == null || !address.matches("0x[0-9a-fA-F]{40}")) return false;
        String hex = address.substring(2);
        if (hex.equals(hex.toLowerCase()) || hex.equals(hex.toUpperCase())) return true;
        return Keys.toChecksumAddress(address).equals(address);
    }
}
