/*
 * Stand-in for java-multibase's Base64 codec, written from its callers in the WalletConnect SDK (JWT
 * parts and keys): decoding takes the standard and the URL-safe alphabet, padded or not; encoding is
 * URL-safe without padding.
 */
package io.ipfs.multibase.binary;

import java.nio.charset.StandardCharsets;

public final class Base64 {
    private Base64() {
    }

    public static byte[] decodeBase64(String text) {
        // the JDK's decoder needs no padding
        return java.util.Base64.getDecoder().decode(text.trim().replace('-', '+').replace('_', '/'));
    }

    public static byte[] decodeBase64(byte[] data) {
        return decodeBase64(new String(data, StandardCharsets.US_ASCII));
    }

    public static byte[] encodeBase64URLSafe(byte[] data) {
        return java.util.Base64.getUrlEncoder().withoutPadding().encode(data);
    }
}
