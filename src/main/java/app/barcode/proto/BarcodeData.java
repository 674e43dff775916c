/*
 * Holds five strings and two TokenMapperImpl sub-messages behind getters, with one shared default
 * made in the static block. Its r method answers one-based codes with the default, a fresh
 * instance, a BarcodeDataMessageBuilder over the default, or a g4_2 built from the default and
 * eight empty strings.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u3_2;

/**
 * Protobuf-lite message holding five text fields and two nested messages.
 */
public final class BarcodeData extends m2_2 implements u3_2 {
    private static final BarcodeData DEFAULT_INSTANCE;

    static {
        BarcodeData data = new BarcodeData();
        DEFAULT_INSTANCE = data;
        m2_2.m(BarcodeData.class, data);
    }

    /**
     * Every text field starts as the empty string, so its getter never returns null, even on the
     * default instance.
     */
    private String title = "";
    private String phone = "";
    private String email = "";
    private String address = "";
    private TokenMapperImpl primaryUrl;
    private TokenMapperImpl secondaryUrl;
    private String summary = "";
    private int presenceBits;

    public static BarcodeData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getSummary() {
        return summary;
    }

    public String getPhone() {
        return phone;
    }

    public TokenMapperImpl getPrimaryUrl() {
        // An unset sub-message field is null, and the getter returns TokenMapperImpl.z() in its
        // place instead. getSecondaryUrl does the same.
        return primaryUrl == null ? TokenMapperImpl.z() : primaryUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public TokenMapperImpl getSecondaryUrl() {
        return secondaryUrl == null ? TokenMapperImpl.z() : secondaryUrl;
    }

    public String getEmail() {
        return email;
    }

    // Dispatches the protobuf-lite method codes.
    @Override
    public final Object r(int methodToInvoke, m2_2 arg1) {
        // Codes are shifted down by one, so code 1 reaches case 0 and returns 1 as a byte, while
        // code 2 and anything outside 1 to 6 return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] fieldDefaults = {"", "", "", "", "", "", "", ""};
                BarcodeData defaultInstance = DEFAULT_INSTANCE;
                return new g4_2(defaultInstance, "",
                        fieldDefaults);
            case 3:
                return new BarcodeData();
            case 4:
                return new BarcodeDataMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
