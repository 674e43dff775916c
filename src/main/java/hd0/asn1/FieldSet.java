/*
 * Holds a field description as two ints, three byte strings and an Algorithm, and writes them out
 * as a Sequence. The six-argument constructor packs a FieldElement value, polynomial words and
 * integer entries into byte arrays. toFiniteField reverses only the modulus, checking it before
 * returning a new FieldElement.
 */
package hd0.asn1;

import algebra.AlgebraDefaults;
import algebra.FieldElement;
import algebra.IntArray;
import algebra.Polynomial;
import cert.Algorithm;
import der.Encodable;
import der.FlexibleType;
import der.IntValue;
import der.LayerAnimationHost;
import der.Sequence;
import der.Vector;

import androidx.lifecycle.k0_2;

import com.google.android.gms.internal.measurement.ua_2;

public final class FieldSet extends Encodable {
    public int degree;
    public int exponent;
    public byte[] modulus;
    public byte[] encodedPolynomial;
    public byte[] encodedValues;
    public Algorithm algorithm;

    public FieldSet() { }

    public FieldSet(int degree, int exponent, FieldElement field, Polynomial polynomial, IntArray values, Algorithm algorithm) {
        this.degree = degree;
        this.exponent = exponent;
        // The field value is written as four bytes, low byte first, so 0x11D becomes 1D 01 00 00.
        byte[] modulusBytes = new byte[4];
        int value = field.value;
        modulusBytes[0] = (byte)value;
        modulusBytes[1] = (byte)(value >>> 8);
        modulusBytes[2] = (byte)(value >>> 16);
        modulusBytes[3] = (byte)(value >>> 24);
        this.modulus = modulusBytes;
        // Each word is written little-endian in as many whole bytes as the bit length needs.
        int bits = 8;
        int bytesPerWord = 1;
        // bits grows in steps of 8 until it reaches bitLength. So bitLength 12 gives bits 16 and
        // two bytes per word, and bitLength 8 or less gives one byte.
        for (; polynomial.header.bitLength > bits; bits += 8) {
            ++bytesPerWord;
        }
        byte[] encoded = new byte[polynomial.words.length * bytesPerWord];
        int position = 0;
        for (int word = 0; word < polynomial.words.length; ++word) {
            for (int shift = 0; shift < bits; shift += 8) {
                // Bits above the chosen width are lost, so word 0x1234 with bitLength 12 is
                // written as 34 12.
                encoded[position++] = (byte)(polynomial.words[word] >>> shift);
            }
        }
        this.encodedPolynomial = encoded;
        int[] entries = values.values;
        int count = entries.length;
        // The width comes from count - 1, not from the entry values. 300 entries give largest 299
        // and two bytes each. An empty array gives -1, which becomes 1 and so one byte.
        int largest = count - 1;
        int defaultValue = AlgebraDefaults.DEFAULT;
        // Entries are written big-endian in as many bytes as the largest index needs.
        int bytesPerEntry = 1;
        if (largest != 0) {
            if (largest < 0) {
                largest = -largest;
            }
            bytesPerEntry = 0;
            for (; largest > 0; largest >>>= 8) {
                ++bytesPerEntry;
            }
        }
        // Four bytes are reserved ahead of the entries. ua_2.a receives count, offset 0 and this
        // array, and entry slots start at offset 4.
        byte[] encodedEntries = new byte[count * bytesPerEntry + 4];
        ua_2.a(count, 0, encodedEntries);
        for (int index = 0; index < count; ++index) {
            int entry = entries[index];
            int offset = index * bytesPerEntry + 4;
            for (int b = bytesPerEntry - 1; b >= 0; --b) {
                // Byte b of a slot holds the entry shifted right by 8b, so the low byte comes
                // first: 0x0102 in a two-byte slot is written 02 01. Bytes beyond the slot width
                // are dropped.
                encodedEntries[offset + b] = (byte)(entry >>> b * 8);
            }
        }
        this.encodedValues = encodedEntries;
        this.algorithm = algorithm;
    }

    /**
     * Rebuilds a FieldElement from modulus alone. A length other than 4, a zero value or any
     * failing round throws IllegalArgumentException, each time with the same message.
     */
    public final FieldElement toFiniteField() {
        FieldElement result = new FieldElement();
        int round = 0;
        result.degree = 0;
        byte[] modulus = this.modulus;
        if (modulus.length != 4) {
            throw new IllegalArgumentException("byte array is not an encoded finite field");
        } else {
            // Bytes are read back low byte first, as the constructor wrote them. Masking with 255
            // stops sign extension from setting high bits.
            int value = modulus[0] & 255 | (modulus[1] & 255) << 8 | (modulus[2] & 255) << 16 | (modulus[3] & 255) << 24;
            result.value = value;
            int power = 2;
            if (value != 0) {
                // The number of rounds is k0_2.q(value) shifted right by one. power starts at 2
                // and is fed back through k0_2.D with value each round.
                int rounds = k0_2.q(value) >>> 1;
                // The modulus must be irreducible.
                for (; round < rounds; ++round) {
                    power = k0_2.D(power, power, value);
                    int gcd = power ^ 2;
                    int next;
                    // Starting from gcd = power ^ 2 and rest = value, each step moves the pair to
                    // (rest, k0_2.G(gcd, rest)) until rest is 0. gcd then holds the last nonzero
                    // rest.
                    for (int rest = value; rest != 0; rest = next) {
                        next = k0_2.G(gcd, rest);
                        gcd = rest;
                    }
                    if (gcd != 1) {
                        throw new IllegalArgumentException("byte array is not an encoded finite field");
                    }
                }
                // degree is set only on success, and it stays 0 until this point.
                result.degree = k0_2.q(result.value);
                return result;
            } else {
                throw new IllegalArgumentException("byte array is not an encoded finite field");
            }
        }
    }

    @Override
    public final FlexibleType toPrimitive() {
        // The order is degree, exponent, modulus, polynomial bytes, entry bytes, algorithm.
        // Readers must take the elements by these positions.
        Vector vector = new Vector();
        vector.add(new IntValue(this.degree));
        vector.add(new IntValue(this.exponent));
        vector.add(new LayerAnimationHost(this.modulus));
        vector.add(new LayerAnimationHost(this.encodedPolynomial));
        vector.add(new LayerAnimationHost(this.encodedValues));
        vector.add(this.algorithm);
        return new Sequence(vector);
    }
}
