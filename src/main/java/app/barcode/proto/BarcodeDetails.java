/*
 * Holds two name strings, a summary, a y0_2 sub-message and four repeated t2_2 lists behind
 * getters, with one shared default made in the static block. Its r method also keeps an
 * initialization byte that can be read and set through the method codes.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a8_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y0_2;

/**
 * Protobuf-lite message with text fields, a nested message and four repeated fields.
 */
public final class BarcodeDetails extends m2_2 implements u3_2 {
    private static final BarcodeDetails DEFAULT_INSTANCE;

    static {
        BarcodeDetails details = new BarcodeDetails();
        DEFAULT_INSTANCE = details;
        m2_2.m(BarcodeDetails.class, details);
    }

    /**
     * Starts at 2 until r is called with code 2 or an unknown code. r then stores 1 for a non-null
     * argument and 0 for null, and code 1 reads the byte back.
     */
    private byte isInitialized = 2;
    private String name = "";
    private String organization = "";
    /**
     * All four lists start as the same f4_2.I object, because each later field is initialised from
     * the one before it.
     */
    private t2_2 phones = f4_2.I;
    private t2_2 emails = phones;
    private t2_2 urls = emails;
    private t2_2 addresses = urls;
    private y0_2 nameInfo;
    private String summary = "";
    private int presenceBits;

    public static BarcodeDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getName() {
        return name;
    }

    public String getOrganization() {
        return organization;
    }

    public t2_2 getAddressesList() {
        return addresses;
    }

    public t2_2 getEmailsList() {
        return emails;
    }

    public t2_2 getPhonesList() {
        return phones;
    }

    public t2_2 getUrlsList() {
        return urls;
    }

    public y0_2 getNameInfo() {
        // An unset nameInfo is null, and the getter returns y0_2.s() in its place instead.
        return nameInfo == null ? y0_2.s() : nameInfo;
    }

    // Dispatches the protobuf-lite method codes.
    @Override
    public final Object r(int methodToInvoke, m2_2 arg1) {
        // Code 3 builds a g4_2 from the default and twelve entries, with the classes b1_2,
        // BarcodeField and w0_2 among the empty strings. Code 4 gives a fresh instance and code 5
        // an a8_2 over the default.
        switch (methodToInvoke - 1) {
            case 0:
                return isInitialized;
            case 1:
            default:
                isInitialized = arg1 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] fieldDefaults = {"", "", "", "", "", b1_2.class, "",
                        BarcodeField.class, "", "", w0_2.class, ""};
                BarcodeDetails defaultInstance = DEFAULT_INSTANCE;
                return new g4_2(defaultInstance,
                        "", fieldDefaults);
            case 3:
                return new BarcodeDetails();
            case 4:
                return new a8_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
