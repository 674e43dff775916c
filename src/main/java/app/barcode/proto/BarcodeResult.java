/*
 * A protobuf-lite message for a barcode result. It holds raw bytes and raw text, an int format and
 * type, a repeated entries list of Size2 messages, and optional sub-messages for calendar,
 * contact, wifi, location, URL, text, geo and license data. The sub-message getters never return
 * null: an unset field yields that type's shared default. Presence is tracked as bits in
 * bitField0_. The format and type getters report 1 whenever their mapping helper returns zero,
 * which is the same zero test FormatVerifier and ValueTypeVerifier apply. The r dispatcher gives
 * the protobuf runtime the cached init flag, layout data, new instances, builders and the default
 * instance.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ProtobufList;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.RawMessageInfo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r2_2;

import app.parcel.JsonArrayUtil;

public final class BarcodeResult extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared empty instance created in the static block. getDefaultInstance, method 6 of r and
     * BarcodeResultBuilder's no-argument constructor all hand out this one object.
     */
    private static final BarcodeResult DEFAULT_INSTANCE;
    /**
     * Presence bits read by the has methods, for example 2048 for the public key and 32 for wifi.
     */
    private int bitField0_;
    private BarcodeData calendar_;
    private ContactInfo contact_;
    private q1_2 crc_;
    private AssetsComparatorFactoryImpl driverLicense_;
    private ProtobufList entries_;
    private ProtobufList extraEntries_;
    private boolean exportable_;
    private int format_;
    private BarcodeDetails geo_;
    private UrlInfo importable_;
    private GeoPoint location_;
    private Metadata metadata_;
    private String provider_;
    private TextInfo publicKey_;
    private b1_2 sms_;
    private int type_;
    private r2_2 values_;
    private double version_;
    private BarcodeField wifi_;
    private byte memoizedIsInitialized;
    private q1_2 rawBytes_;
    private String rawValue_;

    public BarcodeResult() {
        // Starts at 2. r later writes only 0 or 1, so 2 means no value has been stored yet.
        this.memoizedIsInitialized = 2;
        this.rawBytes_ = q1_2.q;
        this.rawValue_ = "";
        // entries_ and extraEntries_ start out holding this same list object. setEntry swaps in a
        // mutable copy before writing whenever the list reports it is not modifiable.
        ProtobufList protobufList = f4_2.I;
        this.entries_ = protobufList;
        this.values_ = n2_2.I;
        this.provider_ = "";
        this.extraEntries_ = protobufList;
        this.exportable_ = true;
        // This must come after rawBytes_ is assigned. crc_ starts as the same object as rawBytes_,
        // and it would pick up null if this line ran first.
        this.crc_ = this.rawBytes_;
    }

    /**
     * Replaces the element at index with value. An unmodifiable list is first replaced by a copy
     * with capacity 10 when empty and double its size otherwise, so size 6 gives 12. Capacity adds
     * no elements, so index must still be below getEntriesCount().
     */
    public static void setEntry(BarcodeResult instance, int index, Size2 value) {
        ProtobufList protobufList = instance.entries_;
        if (!protobufList.isModifiable()) {
            int size = protobufList.size();
            instance.entries_ = protobufList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        instance.entries_.set(index, value);
    }

    public final q1_2 getRawBytes() {
        return this.rawBytes_;
    }

    /**
     * Maps format_ through t_2.g and turns a zero result into 1. A stored value that
     * FormatVerifier would reject therefore reads as 1, not 0.
     */
    public final int getFormat() {
        int forNumber = com.google.android.gms.internal.auth.t_2.g(this.format_);
        return forNumber == 0 ? 1 : forNumber;
    }

    public final String getRawValue() {
        return this.rawValue_;
    }

    /**
     * Unset means null here, and the getter then falls back to b1_2.s(). The other sub-message
     * getters fall back to their type's getDefaultInstance() in the same way.
     */
    public final b1_2 getSms() {
        b1_2 sms = this.sms_;
        return sms == null ? b1_2.s() : sms;
    }

    public final BarcodeField getWifi() {
        BarcodeField wifi = this.wifi_;
        return wifi == null ? BarcodeField.getDefaultInstance() : wifi;
    }

    public final GeoPoint getLocation() {
        GeoPoint location = this.location_;
        return location == null ? GeoPoint.getDefaultInstance() : location;
    }

    public final UrlInfo getImportable() {
        UrlInfo importable = this.importable_;
        return importable == null ? UrlInfo.getDefaultInstance() : importable;
    }

    public final TextInfo getPublicKey() {
        TextInfo publicKey = this.publicKey_;
        return publicKey == null ? TextInfo.getDefaultInstance() : publicKey;
    }

    public final ContactInfo getContact() {
        ContactInfo contact = this.contact_;
        return contact == null ? ContactInfo.getDefaultInstance() : contact;
    }

    /**
     * Same scheme as getFormat, but it uses JsonArrayUtil.successor, the same test
     * ValueTypeVerifier applies, and reports a zero result as 1.
     */
    public final int getType() {
        int successor = JsonArrayUtil.successor(this.type_);
        return successor == 0 ? 1 : successor;
    }

    /**
     * Returns the list the field holds right now, not a copy. A later setEntry on an unmodifiable
     * list replaces entries_, so a reference kept from this call will not see that write.
     */
    public final ProtobufList getEntriesList() {
        return this.entries_;
    }

    /**
     * Each has method tests a single bit of bitField0_. For example, bitField0_ = 96 (32 + 64)
     * makes hasWifi and hasImportable true and every other has method false.
     */
    public final boolean hasPublicKey() {
        return (this.bitField0_ & 2048) != 0;
    }

    public final boolean hasEmail() {
        return (this.bitField0_ & 16) != 0;
    }

    public final boolean hasWebUrl() {
        return (this.bitField0_ & 4096) != 0;
    }

    public final boolean hasWifi() {
        return (this.bitField0_ & 32) != 0;
    }

    public final boolean hasContact() {
        return (this.bitField0_ & 1024) != 0;
    }

    public final boolean hasImportable() {
        return (this.bitField0_ & 64) != 0;
    }

    public final boolean hasLocation() {
        return (this.bitField0_ & 128) != 0;
    }

    public final boolean hasDriverLicense() {
        return (this.bitField0_ & 512) != 0;
    }

    public final boolean hasGeo() {
        return (this.bitField0_ & 256) != 0;
    }

    public final int getEntriesCount() {
        return this.entries_.size();
    }

    public static BarcodeResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final BarcodeData getCalendar() {
        BarcodeData calendar = this.calendar_;
        return calendar == null ? BarcodeData.getDefaultInstance() : calendar;
    }

    public final BarcodeDetails getGeo() {
        BarcodeDetails geo = this.geo_;
        return geo == null ? BarcodeDetails.getDefaultInstance() : geo;
    }

    public final AssetsComparatorFactoryImpl getDriverLicense() {
        AssetsComparatorFactoryImpl driverLicense = this.driverLicense_;
        return driverLicense == null ? AssetsComparatorFactoryImpl.getDefaultInstance() : driverLicense;
    }

    /**
     * Dispatches on method - 1. Method 1 reads the cached flag, 3 returns the layout data, 4 a new
     * empty message, 5 a new builder and 6 the default instance. Method 2 and any unlisted number
     * store the flag (0 for a null arg, 1 otherwise) and return null.
     */
    @Override
    public final Object r(int method, GeneratedMessageLite arg) {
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
                // A new array is built on each call and passed with DEFAULT_INSTANCE to
                // RawMessageInfo. It carries FormatVerifier, ValueTypeVerifier, and Size2.class
                // twice.
                Object[] objects = new Object[]{"", "", FormatVerifier.INSTANCE, "", "", "", ValueTypeVerifier.INSTANCE, "", "", "", "", "", "",
                        "", Size2.class, "", "", Size2.class, "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BarcodeResult();
            case 4:
                return new BarcodeResultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // Runs once when the class loads, creating and registering the default instance before any
        // getter or getDefaultInstance call can see it.
        BarcodeResult defaultInstance = new BarcodeResult();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BarcodeResult.class, DEFAULT_INSTANCE);
    }
}
