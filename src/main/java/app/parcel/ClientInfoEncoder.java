/*
 * Encodes a ClientInfoData by writing its one field, format, an AccountRef, under a descriptor
 * named "format" that carries protobuf tag 1. The shared INSTANCE and the descriptor are both
 * built when the class initializes, so encode does no setup of its own.
 */
package app.parcel;

import java.io.IOException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;

public final class ClientInfoEncoder implements ObjectEncoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldDescriptor formatDescriptor;

    static {
        formatDescriptor = FieldDescriptor.builder("format").withProperty(new ProtobufTagAnnotation(1)).build();
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientInfoData clientInfoData = (ClientInfoData) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        AccountRef accountRef = clientInfoData.format;
        // The AccountRef is handed to the context as a nested object under the format descriptor;
        // a null format is passed on as is.
        context.add(formatDescriptor, accountRef);
    }
}
