/*
 * Protobuf-lite message with name and organization strings, a primary flag and an int type, with
 * getters for the strings and the type. getType turns the stored int into a 1-based value.
 * SymbolTypeVerifier, listed in the layout data, accepts exactly the stored values 0 to 3 that
 * getType maps. r follows the same dispatch as the other messages and uses z0_2 as its builder.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.RawMessageInfo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class ContactInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ContactInfo DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Stays 2 until r stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private String name_ = "";
    private String organization_ = "";
    private boolean primary_;
    private int type_;

    @Override
    public final Object r(int method, GeneratedMessageLite arg) {
        // Method numbers 1, 3, 4, 5 and 6 read the flag, build layout data, make a new message,
        // make a z0_2 builder and return the default. Method 2 or any other number stores 0 for a
        // null arg and 1 otherwise.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                if (arg == null) {
                    this.memoizedIsInitialized = (byte) 0;
                } else {
                    this.memoizedIsInitialized = (byte) 1;
                }
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", SymbolTypeVerifier.INSTANCE, "", ""});
            case 3:
                return new ContactInfo();
            case 4:
                return new z0_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final String getOrganization() {
        return this.organization_;
    }

    public final String getName() {
        return this.name_;
    }

    public final int getType() {
        // Stored values 0..3 map to 1..4; anything else falls back to 1.
        int forNumber;
        switch (this.type_) {
            case 0:
                forNumber = 1;
                break;
            case 1:
                forNumber = 2;
                break;
            case 2:
                forNumber = 3;
                break;
            case 3:
                forNumber = 4;
                break;
            default:
                forNumber = 0;
                break;
        }
        // For example, a stored 3 gives 4. A stored 9, which SymbolTypeVerifier rejects, reaches
        // the default branch and reads back as 1, the same as a stored 0.
        if (forNumber == 0) {
            return 1;
        }
        return forNumber;
    }

    public static ContactInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The default instance is set and registered at class load, before getDefaultInstance can
        // be called.
        ContactInfo defaultInstance = new ContactInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ContactInfo.class, DEFAULT_INSTANCE);
    }
}
