/*
 * Holds three strings and an int enumeration field, with one shared default made in the static
 * block. For code 3, the r method pairs the default with a table containing
 * ValueVerifier.INSTANCE, which accepts only 0, 1 and 2. getEncryptionType turns the stored int
 * into a value from 1 to 3.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e8_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u3_2;

/**
 * Protobuf-lite message with three text fields and an enumeration field.
 */
public final class BarcodeField extends m2_2 implements u3_2 {
    private static final BarcodeField DEFAULT_INSTANCE;

    static {
        BarcodeField field = new BarcodeField();
        DEFAULT_INSTANCE = field;
        m2_2.m(BarcodeField.class, field);
    }

    private String ssid = "";
    private String password = "";
    private int encryptionType;
    private String encryptionKey = "";
    private int presenceBits;

    public static BarcodeField getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getSsid() {
        return ssid;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public String getPassword() {
        return password;
    }

    public int getEncryptionType() {
        int type = encryptionType;
        // Stored 0, 1 and 2 map to 1, 2 and 3. Anything else maps to 0 here and is then returned
        // as 1, so a stored 7 gives 1, the same as a stored 0.
        int result = type == 0 ? 1 : type == 1 ? 2 : type == 2 ? 3 : 0;
        return result == 0 ? 1 : result;
    }

    // Dispatches the protobuf-lite method codes.
    @Override
    public final Object r(int methodToInvoke, m2_2 arg1) {
        // Code 1 always reports 1, code 5 gives an e8_2 over the default, and code 2 or any code
        // outside 1 to 6 returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] fieldDefaults = {"", "", ValueVerifier.INSTANCE, "", "", ""};
                BarcodeField defaultInstance = DEFAULT_INSTANCE;
                return new g4_2(defaultInstance, "",
                        fieldDefaults);
            case 3:
                return new BarcodeField();
            case 4:
                return new e8_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
