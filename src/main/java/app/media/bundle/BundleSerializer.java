/*
 * Rebuilds two kinds of objects from Android Bundles. c_5 reads fields stored under base-36
 * integer keys, including nested Bundles for the item and the live settings, and returns an
 * a0_2.d_2. c reads fields stored under key constants held on ud.a_2.a_3 and returns a new
 * ud.a_2.a_3. Each reader fills every absent entry with a default, and no state is kept between
 * calls.
 */
package app.media.bundle;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

import l6.a0_2;

public final class BundleSerializer implements x5.q_2.a_2, l6.d_2.a_2, pc.j_2.a_2 {
    @Override
    public l6.d_2 c_5(final Bundle bundle) {
        // Keys come from Integer.toString(n, 36), so 1 through 9 are the digits themselves and 10
        // through 13 become "a" through "d".
        final Bundle itemBundle = bundle.getBundle(Integer.toString(1, 36));
        l6.l_2 item;
        if (itemBundle == null) {
            item = null;
        }
        else {
            // A nested item Bundle is handed to the static reader l6.l_2.L. When that Bundle is
            // absent, the item stays null.
            item = (l6.l_2)l6.l_2.L.c_5(itemBundle);
        }
        // Absent time entries share one fixed negative default. Keys 9, 11, 12 and 13 fall back to
        // 0 instead.
        final long startTimeMs = bundle.getLong(Integer.toString(2, 36), -9223372036854775807L);
        final long windowStartTimeMs = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L);
        final long realtimeOffsetMs = bundle.getLong(Integer.toString(4, 36), -9223372036854775807L);
        final boolean seekable = bundle.getBoolean(Integer.toString(5, 36), false);
        final boolean dynamic = bundle.getBoolean(Integer.toString(6, 36), false);
        final Bundle liveConfigBundle = bundle.getBundle(Integer.toString(7, 36));
        final l6.l_2.d_2 liveConfig;
        if (liveConfigBundle == null) {
            liveConfig = null;
        }
        else {
            // The nested live-settings Bundle has its own keys 0 to 4: three longs and then two
            // floats, each with its own fallback. When the nested Bundle is missing, the whole
            // object stays null.
            liveConfig = new l6.l_2.d_2(liveConfigBundle.getLong(Integer.toString(0, 36), -9223372036854775807L), liveConfigBundle.getLong(Integer.toString(1, 36), -9223372036854775807L), liveConfigBundle.getLong(Integer.toString(2, 36), -9223372036854775807L), liveConfigBundle.getFloat(Integer.toString(3, 36), -3.4028235E38f), liveConfigBundle.getFloat(Integer.toString(4, 36), -3.4028235E38f));
        }
        final boolean placeholder = bundle.getBoolean(Integer.toString(8, 36), false);
        final long defaultPositionUs = bundle.getLong(Integer.toString(9, 36), 0L);
        final long durationUs = bundle.getLong(Integer.toString(10, 36), -9223372036854775807L);
        final int firstIndex = bundle.getInt(Integer.toString(11, 36), 0);
        final int lastIndex = bundle.getInt(Integer.toString(12, 36), 0);
        final long firstPositionUs = bundle.getLong(Integer.toString(13, 36), 0L);
        final a0_2.d_2 result = new a0_2.d_2();
        // b takes the values in this fixed order with null as its third argument. The placeholder
        // flag is not passed to b; it is set on Q afterwards.
        result.b(a0_2.d_2.X, item, null, startTimeMs, windowStartTimeMs, realtimeOffsetMs, seekable, dynamic, liveConfig, defaultPositionUs, durationUs, firstIndex, lastIndex, firstPositionUs);
        result.Q = placeholder;
        return result;
    }

    @Override
    public void d(final x5.u_2 error) {
    }

    @Override
    public pc.j_2 c(final Bundle bundle) {
        // These getters have no explicit default, so missing long, int and boolean entries read as
        // 0 or false.
        final long time = bundle.getLong(ud.a_2.a_3.N);
        final int count = bundle.getInt(ud.a_2.a_3.O);
        final int initialCount = bundle.getInt(ud.a_2.a_3.U);
        final ArrayList parcelableArrayList = bundle.getParcelableArrayList(ud.a_2.a_3.P);
        int[] intValues;
        // An absent int array becomes an empty array, so the constructor never receives null here.
        if ((intValues = bundle.getIntArray(ud.a_2.a_3.Q)) == null) {
            intValues = new int[0];
        }
        Uri[] uris;
        if (parcelableArrayList == null) {
            uris = new Uri[0];
        }
        else {
            // toArray with a zero-length Uri array returns a new Uri[] of the list's size. An
            // element that is not a Uri throws ArrayStoreException.
            uris = (Uri[]) parcelableArrayList.toArray(new Uri[0]);
        }
        long[] longValues;
        if ((longValues = bundle.getLongArray(ud.a_2.a_3.R)) == null) {
            longValues = new long[0];
        }
        return new ud.a_2.a_3(time, count, initialCount, intValues, uris, longValues, bundle.getLong(ud.a_2.a_3.S), bundle.getBoolean(ud.a_2.a_3.T));
    }
}
