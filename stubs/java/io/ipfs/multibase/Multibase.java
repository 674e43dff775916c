/*
 * Stand-in for java-multibase's Multibase, written from its callers in the WalletConnect SDK, which
 * encode and decode did:key identifiers in base58btc (prefix 'z'); that is the one base kept.
 */
package io.ipfs.multibase;

public final class Multibase {
    private Multibase() {
    }

    public enum Base {
        Base58BTC('z');

        public final char prefix;

        Base(char prefix) {
            this.prefix = prefix;
        }
    }

    public static String encode(Base base, byte[] data) {
        return base.prefix + Base58.encode(data);
    }

    public static byte[] decode(String data) {
        if (data.isEmpty() || data.charAt(0) != Base.Base58BTC.prefix) {
            throw new IllegalStateException("Unsupported multibase encoding: " + data);
        }
        return Base58.decode(data.substring(1));
    }
}
