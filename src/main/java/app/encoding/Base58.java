/*
 * Decodes Base58 text into bytes by long division. decode maps each character to its alphabet
 * index, then repeatedly calls divideInPlace to divide that base-58 number by 256, collecting the
 * remainders as output bytes from the end. Leading '1' characters become the same number of
 * leading zero bytes.
 */
package app.encoding;

import java.util.Arrays;

/**
 * Base58 decoding utility.
 */
public final class Base58 {

    /**
     * The 58 characters leave out '0', 'O', 'I' and 'l'. A character's position in this array is
     * its digit value, so '1' is 0 and 'z' is 57.
     */
    public static final char[] ALPHABET =
            "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".toCharArray();
    public static final char ZERO_CHAR = ALPHABET[0];

    // Index mapping: char code -> alphabet index (-1 = invalid)
    public static final int[] INDEX_MAP = new int[128];

    static {
        // Every code point below 128 that is not in the alphabet stays -1, which decode treats as
        // invalid.
        Arrays.fill(INDEX_MAP, -1);
        for (int i = 0; i < ALPHABET.length; i++) {
            INDEX_MAP[ALPHABET[i]] = i;
        }
    }

    /**
     * An empty string gives an empty array. Any character outside the alphabet, including one at
     * or above 128, throws IllegalStateException.
     */
    public static byte[] decode(String input) {
        if (input.length() == 0) return new byte[0];

        // Convert alphabet chars to digit values
        byte[] input58 = new byte[input.length()];
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // The bound check comes first because INDEX_MAP has only 128 entries, so a larger char
            // code would overrun it.
            int digit = c < 128 ? INDEX_MAP[c] : -1;
            if (digit < 0) throw new IllegalStateException("InvalidCharacter in base 58");
            input58[i] = (byte) digit;
        }

        // Count leading zeros
        int zeros = 0;
        while (zeros < input58.length && input58[zeros] == 0) ++zeros;

        // Decode
        byte[] decoded = new byte[input.length()];
        // Output is filled from the end toward the start. Each pass writes one base-256 digit,
        // least significant first.
        int outputStart = decoded.length;
        for (int inputStart = zeros; inputStart < input58.length; ) {
            // For example, "21" gives the digits [1, 0], which is 58. The first pass stores 58 in
            // the last slot and leaves the digits [0, 0]. Later passes only add zeros that are
            // skipped below, so the result is [58].
            decoded[--outputStart] = divideInPlace(inputStart, 58, 256, input58);
            // Once the leading digit becomes zero it is dropped, which shortens later divisions.
            // The loop ends when every digit is consumed.
            if (input58[inputStart] == 0) ++inputStart;
        }
        // Skip leading zeros in output
        while (outputStart < decoded.length && decoded[outputStart] == 0) ++outputStart;
        // Backing up by zeros slots that are still zero restores one zero byte per leading '1'.
        // For example, "1" skips the loop and returns [0].
        return Arrays.copyOfRange(decoded, outputStart - zeros, decoded.length);
    }

    /** Divides a number given in base-divisor digits by modulus, in place. Returns remainder. */
    public static byte divideInPlace(int startAt, int divisor, int modulus, byte[] input) {
        // Digits are read as unsigned. With divisor 58 and modulus 256, the remainder stays below
        // 256 and each quotient digit stays below 58, so it fits back into the array.
        int remainder = 0;
        for (int i = startAt; i < input.length; i++) {
            int digit = (int) input[i] & 0xFF;
            int temp = remainder * divisor + digit;
            input[i] = (byte) (temp / modulus);
            remainder = temp % modulus;
        }
        return (byte) remainder;
    }
}
