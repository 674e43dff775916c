package app.parcel;

import app.orders.AnnotationMaps;
import fields.PropertyMaps;
import java.io.IOException;
import java.util.HashMap;

public final class ClientInfoEncoder implements mj.d_2 {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    /**
     * Built once at class load as the "format" field, annotated with protobuf tag 1.
     */
    public static final mj.c_2 formatDescriptor;

    static {
        HashMap map = AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1));
        formatDescriptor = new mj.c_2("format", PropertyMaps.copyOf(map));
    }

    @Override // mj.d_2
    public final void a(Object obj, Object obj2) throws IOException {
        ClientInfoData clientInfoData = (ClientInfoData) obj;
        mj.e_2 context = (mj.e_2) obj2;
        // Writes only clientInfoData.format, under formatDescriptor. Any other argument type fails
        // the cast.
        AccountRef accountRef = clientInfoData.format;
        context.d(formatDescriptor, accountRef);
    }
}
