/*
 * Protobuf-lite message holding a repeated items list, a label, a byte payload and an int
 * sequence. parseFrom decodes a byte array into a new instance. It asks the default instance's r
 * for a fresh empty message, runs the schema's i over the whole array and then its a, and funnels
 * every parse failure into InvalidProtocolBufferException. The layout data names
 * BarcodeResult.class and ItemTypeVerifier.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ExtensionRegistryLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.InvalidProtocolBufferException;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ProtobufList;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.RawMessageInfo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.UninitializedMessageException;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q1_2;

import java.io.IOException;

public final class ScanBatch extends GeneratedMessageLite<ScanBatch, ScanBatchBuilder> implements MessageLiteOrBuilder {
    private static final ScanBatch DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Starts as the shared f4_2.I list. getItems returns whatever list the field holds at the time
     * of the call.
     */
    private ProtobufList items = f4_2.I;
    private String label = "";
    private byte memoizedIsInitialized = 2;
    private q1_2 payload = q1_2.q;
    private int sequence;

    public final ProtobufList getItems() {
        return this.items;
    }

    /**
     * data must not be null, since data.length is read first. extensionRegistry is wrapped in an
     * h1_2 and handed to the schema.
     */
    public static ScanBatch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        ScanBatch defaultInstance = DEFAULT_INSTANCE;
        int length = data.length;
        // r(4, null) reaches case 3 (4 - 1) and yields a fresh ScanBatch. Filling the shared
        // default instead would write parsed fields into the object every default lookup returns.
        GeneratedMessageLite parsedMessage = (GeneratedMessageLite) defaultInstance.r(4, null);
        try {
            n4_2 schema = e4_2.c.b(parsedMessage.getClass());
            // Passes the whole array, offsets 0 to data.length, together with the new message. a
            // runs only if this call returns normally.
            schema.i(parsedMessage, data, 0, length, new h1_2(extensionRegistry));
            schema.a(parsedMessage);
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (UninitializedMessageException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage());
        } catch (IOException e3) {
            // An IOException that wraps an InvalidProtocolBufferException is unwrapped so the
            // caller sees the inner one. Any other IOException is wrapped, with itself as the
            // cause.
            if (e3.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException) e3.getCause();
            }
            throw new InvalidProtocolBufferException(e3.getMessage(), e3);
        } catch (IndexOutOfBoundsException e4) {
            throw InvalidProtocolBufferException.d();
        }
        // Checked only after a clean parse. The thrown exception carries the message of a fresh
        // UninitializedMessageException, not that exception itself.
        if (!GeneratedMessageLite.isInitialized(parsedMessage, true)) {
            Throwable exception = new UninitializedMessageException();
            throw new InvalidProtocolBufferException(exception.getMessage());
        }
        return (ScanBatch) parsedMessage;
    }

    @Override
    public final Object r(int method, GeneratedMessageLite arg) {
        // Same dispatch as BarcodeResult.r. Method 5 builds a ScanBatchBuilder, and method 4,
        // which parseFrom calls, builds a new ScanBatch.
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
                Object[] objects = new Object[]{"", "", BarcodeResult.class, "", ItemTypeVerifier.INSTANCE, "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ScanBatch();
            case 4:
                return new ScanBatchBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        ScanBatch defaultInstance = new ScanBatch();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ScanBatch.class, DEFAULT_INSTANCE);
    }
}
