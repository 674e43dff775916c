/*
 * Turns serialized inputs back into objects: a one-element extractor array, two Bundle readers
 * that pick one of four factories by an integer tag, and a parser that checks a serialized AES-EAX
 * key record and builds a key from it. The class has no fields, so its methods need no call order.
 * An unknown tag, and in the key parser any invalid field, ends in an exception.
 */
package app.media.bundle

import android.net.Uri
import android.os.Bundle
import b8.c0_2
import com.google.crypto.tink.shaded.protobuf.b0_2
import ji.i0_2
import app.camera.adapter.b2_2
import app.camera.adapter.c1_2
import app.camera.adapter.j2
import app.camera.adapter.q2_2
import app.camera.adapter.s2_2
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

internal class MediaParsers : l6.d_2.a_2, r7.o_2, pc.j_2.a_2, ei.b_2.a_2 {

    /**
     * Each call builds a new array holding a fresh c0_2, so callers never share extractor objects.
     */
    fun createExtractors(): Array<r7.k_2> {
        return arrayOf(c0_2())
    }

    /**
     * The URI and response headers are ignored; every load gets the same one-extractor array.
     */
    override fun b(uri: Uri, responseHeaders: Map<String, List<String>>): Array<r7.k_2> {
        return createExtractors();
    }

    override fun c(bundle: Bundle): pc.j_2 {
        // The tag under key j2.e selects the factory. A missing tag reads as -1, so it throws like
        // any value outside 0 to 3.
        return when (bundle.getInt(j2.e, /* defaultValue = */ -1)) {
            0 -> c1_2.L.c(bundle);
            1 -> b2_2.J.c(bundle);
            2 -> q2_2.L.c(bundle);
            3 -> s2_2.L.c(bundle);
            else -> throw IllegalArgumentException("Unknown RatingType: " + bundle.getInt(j2.e, /* defaultValue = */ -1));
        }
    }

    override fun c_5(bundle: Bundle): l6.d_2 {
        // 0.toString(36) and the like give the keys "0", "1" and "2"; key "0" is the tag, and each
        // branch returns the value of its last expression.
        return when (bundle.getInt(0.toString(36), /* defaultValue = */ -1)) {
            0 ->
                {
                    f1.u_2.a(bundle.getInt(0.toString(36), /* defaultValue = */ -1) == 0);
                    // Key "2" is read only when key "1" is true, which picks the one-argument
                    // constructor; a missing key "1" reads as false. Tag 3 follows the same rule.
                    if (bundle.getBoolean(1.toString(36), /* defaultValue = */ false)) {
                        l6.i_2(bundle.getBoolean(2.toString(36), /* defaultValue = */ false));
                    } else {
                        l6.i_2();
                    }
                }
            1 ->
                {
                    f1.u_2.a(bundle.getInt(0.toString(36), /* defaultValue = */ -1) == 1);
                    // -1F marks an absent value: a missing key "1" or a stored -1F gives l6.q_2(),
                    // while 0.5F, for example, is passed on.
                    val f: Float = bundle.getFloat(1.toString(36), /* defaultValue = */ -1F);
                    if (f == -1F) l6.q_2() else l6.q_2(f);
                }
            2 ->
                {
                    f1.u_2.a(bundle.getInt(0.toString(36), /* defaultValue = */ -1) == 2);
                    // A missing star count becomes 5, so a bundle holding only tag 2 yields
                    // l6.x_2(5).
                    val maxStars: Int = bundle.getInt(1.toString(36), /* defaultValue = */ 5);
                    val starRating: Float = bundle.getFloat(2.toString(36), /* defaultValue = */ -1F);
                    if (starRating == -1F) l6.x_2(maxStars) else l6.x_2(maxStars, starRating);
                }
            3 ->
                {
                    f1.u_2.a(bundle.getInt(0.toString(36), /* defaultValue = */ -1) == 3);
                    if (bundle.getBoolean(1.toString(36), /* defaultValue = */ false)) {
                        l6.y_2(bundle.getBoolean(2.toString(36), /* defaultValue = */ false));
                    } else {
                        l6.y_2();
                    }
                }
            else ->
                throw IllegalArgumentException("Unknown RatingType: " + bundle.getInt(0.toString(36), /* defaultValue = */ -1));
        };
    }

    @Throws(GeneralSecurityException::class)
    override fun d(serialization: ei.u_2): aa0.n_2 {
        serialization as ei.s_2;
        val parser: ei.m_2 = yh.j_2.a;
        // A wrong type URL fails with IllegalArgumentException before any bytes are parsed; this
        // is not a GeneralSecurityException.
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
        }
        try {
            val aesEaxKey: ji.i_2 = ji.i_2.E(serialization.c, com.google.crypto.tink.shaded.protobuf.p_2.a());
            if (aesEaxKey.C() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted");
            }
            var variant: yh.i_2.a_2 = yh.i_2.a_2.d;
            val keySize: Int = aesEaxKey.A().size();
            // Size is taken from A(), whose bytes later become the key material. A 20-byte key
            // throws InvalidAlgorithmParameterException, a GeneralSecurityException subclass.
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                throw InvalidAlgorithmParameterException(
                    String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                            keySize));
            }
            val variant2: Int? = keySize;
            val ivSize: Int = aesEaxKey.B().z();
            if (ivSize != 12 && ivSize != 16) {
                throw GeneralSecurityException(String.format(
                        "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                        ivSize));
            }
            val eaxIvSizeBytes: Int? = ivSize;
            val tagSizeBytes: Int? = 16;
            val outputPrefixType: i0_2 = serialization.e;
            // The mapping goes by enum ordinal, so reordering i0_2 changes it. 1 gives b, 2 and 4
            // give c, 3 keeps the default d, and 0 or any other value throws.
            val ordinal: Int = outputPrefixType.ordinal;
            if (ordinal != 1) {
                if (ordinal == 2) {
                    variant = yh.i_2.a_2.c;
                } else if (ordinal != 3) {
                    if (ordinal != 4) {
                        throw GeneralSecurityException(
                                "Unable to parse OutputPrefixType: " + outputPrefixType.number);
                    }
                    variant = yh.i_2.a_2.c;
                }
            } else {
                variant = yh.i_2.a_2.b;
            }
            if (variant2 == null) {
                throw GeneralSecurityException("Key size is not set");
            }
            if (eaxIvSizeBytes == null) {
                throw GeneralSecurityException("IV size is not set");
            }
            if (tagSizeBytes == null) {
                throw GeneralSecurityException("Tag size is not set");
            }
            val parameters: yh.i_2 = yh.i_2(variant2, eaxIvSizeBytes, tagSizeBytes, variant);
            // The builder is given the parameters, the key bytes wrapped by li.a_2.a and i5.b_2,
            // and serialization.f before a() builds the result.
            val parametersStartBuilder: yh.g_2.a_2 = yh.g_2.a_2();
            parametersStartBuilder.b = null;
            parametersStartBuilder.c = null;
            parametersStartBuilder.a = parameters;
            val keyMaterialBytes: ByteArray = aesEaxKey.A().I();
            parametersStartBuilder.b = i5.b_2(li.a_2.a(keyMaterialBytes));
            parametersStartBuilder.c = serialization.f;
            return parametersStartBuilder.a();
        } catch (e: b0_2) {
            throw GeneralSecurityException("Parsing AesEaxcKey failed");
        }
    }
}
