/*
 * Implements Glide's Encoder by writing a ByteBuffer to a file and reporting the outcome as a
 * boolean instead of throwing. A separate static factory builds a view-binding AdapterDelegate
 * from fixed inflater singletons, a check object and the caller's handler. That factory shares no
 * state with encode.
 */
package app.migrations;

import android.util.Log;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import app.common.ext.ViewGroupInflater;
import ui.cells.AddressFullBindingInflater;
import ui.cells.ExpandableItemCheck;
import ui.cells.Function1Adapter;
import kotlin.jvm.functions.Function1;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.ViewBindingListAdapterDelegateDslKt;

public final class ByteBufferFileEncoder implements Encoder {

    /**
     * Builds an AdapterDelegate from fixed inflaters, handler wrapped in Function1Adapter.
     */
    public static final AdapterDelegate createEncoder(Function1 handler) {
        Function1Adapter onChangeHandler = new Function1Adapter(handler);
        ExpandableItemCheck order = new ExpandableItemCheck(3);

        return ViewBindingListAdapterDelegateDslKt.adapterDelegateViewBinding(
                AddressFullBindingInflater.INSTANCE,
                order,
                ViewGroupInflater.INSTANCE,
                onChangeHandler);
    }


    @Override
    public boolean encode(final Object o, final File file, final Options options) {
        boolean success;

        try {
            // Input that is not a ByteBuffer throws ClassCastException, which is not caught here.
            // Only an IOException from the write is turned into a false result.
            ByteBufferUtil.toFile((ByteBuffer) o, file);

            success = true;
        } catch (IOException e) {
            // The isLoggable check keeps the debug message silent unless DEBUG logging is enabled
            // for this tag.
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG))
                Log.d("ByteBufferEncoder", "Failed to write data", e);

            success = false;
        }

        return success;
    }
}
