/*
 * Holds a nullable string s and a non-null array e of b_2 entries, each pairing a UUID with a
 * nullable string, a non-null string and a byte array, and carries both through a Parcel. The
 * outer class is also the Comparator that orders entries by UUID, and the varargs constructor
 * sorts its array in place, so with z false the caller's array is reordered and shared. Both
 * classes compare by value and cache their hash in an int field where 0 means not yet computed.
 * The Parcel constructor keeps entries in the order they were written.
 */
package n6;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.args.HashCombiner;

import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;

import com.google.android.exoplayer2.C;

import com.google.android.exoplayer2.util.Util;

public final class a_2 implements
        Comparator,
        Parcelable
{
    public static final Parcelable.Creator<a_2> CREATOR;
    /**
     * 0 doubles as not computed, so a hash that truly equals 0 is recomputed on each call.
     */
    public int q;
    public final String s;
    public final b_2[] e;
    public final int I;

    static {
        CREATOR = new Parcelable.Creator() {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                return new a_2(parcel);
            }

            @Override
            public final Object[] newArray(int n) {
                return new a_2[n];
            }
        };
    }

    public a_2(final Parcel parcel) {
        this.s = parcel.readString();
        // Entries are rebuilt through b_2.CREATOR and not sorted again, so their order is the one
        // writeToParcel wrote.
        final b_2[] schemeDatas = parcel.createTypedArray(b_2.CREATOR);
        final int sdk_INT = Util.SDK_INT;
        this.e = schemeDatas;
        this.I = this.e.length;
    }

    /**
     * Returns this when s equals this.s. Otherwise it builds a new instance that shares this.e
     * without cloning and sorts that same array again.
     */
    public final a_2 a(final String s) {
        // Util.areEqual counts two nulls as equal, so a null argument on a null s also returns
        // this.
        if (Util.areEqual(this.s, s)) {
            return this;
        }
        return new a_2(s, false, this.e);
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final b_2 schemeData = (b_2)o;
        final b_2 schemeData2 = (b_2)o2;
        final UUID common_PSSH_UUID = C.UUID_NIL;
        // Entries carrying this UUID are ordered after all others.
        if (common_PSSH_UUID.equals(schemeData.q)) {
            int n;
            if (common_PSSH_UUID.equals(schemeData2.q)) {
                n = 0;
            }
            else {
                n = 1;
            }
            return n;
        }
        // Other pairs use UUID.compareTo, which compares the most significant 64 bits as signed
        // longs, then the least significant.
        return schemeData.q.compareTo(schemeData2.q);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean b = true;
        if (this == o) {
            return true;
        }
        if (o != null && a_2.class == o.getClass()) {
            final a_2 drmInitData = (a_2)o;
            // Entries are matched pairwise in array order through b_2.equals.
            if (!Util.areEqual(this.s, drmInitData.s) || !Arrays.equals(this.e, drmInitData.e)) {
                return false;
            }
            return b;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.q == 0) {
            final String schemaType = this.s;
            int hashCode;
            if (schemaType == null) {
                hashCode = 0;
            }
            else {
                hashCode = schemaType.hashCode();
            }
            // Example: s null and e empty give 0 * 31 + Arrays.hashCode of an empty array, which
            // is 1, so q becomes 1.
            this.q = hashCode * 31 + Arrays.hashCode(this.e);
        }
        return this.q;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.s);
        // Flag 0 writes each entry through its own writeToParcel, in the current order of e.
        parcel.writeTypedArray((Parcelable[]) this.e, 0);
    }

    public a_2(final String s, final boolean z, b_2... e) {
        this.s = s;
        if (z) {
            // Cloning keeps the sort below from reordering the caller's array.
            e = (b_2[]) e.clone();
        }
        this.e = e;
        this.I = e.length;
        // compare reads only its arguments, so this instance can act as the Comparator before
        // construction finishes.
        Arrays.sort(e, this);
    }

    public a_2() {
        throw null;
    }

    public static final class b_2 implements
            Parcelable
    {
        public static final Parcelable.Creator<b_2> CREATOR;
        public int e;
        public final byte[] J;
        public final String s;
        public final String I;
        public final UUID q;

        static {
            CREATOR = new Parcelable.Creator() {
                @Override
                public final Object createFromParcel(Parcel parcel) {
                    return new b_2(parcel);
                }

                @Override
                public final Object[] newArray(int n) {
                    return new b_2[n];
                }
            };
        }

        public b_2(final Parcel parcel) {
            this.q = new UUID(parcel.readLong(), parcel.readLong());
            this.s = parcel.readString();
            final String string = parcel.readString();
            final int sdk_INT = Util.SDK_INT;
            this.I = string;
            // A null array written by writeToParcel comes back as null, so J may be null.
            this.J = parcel.createByteArray();
        }

        public b_2(final UUID uuid, final String s, final String s1, final byte[] data) {
            // getClass() acts as a null check: a null uuid or s1 throws NullPointerException here,
            // while s and data may be null.
            uuid.getClass();
            this.q = uuid;
            this.s = s;
            s1.getClass();
            this.I = s1;
            this.J = data;
        }

        /**
         * True for any argument when q equals C.UUID_NIL. Otherwise a null uuid throws.
         */
        public final boolean a(final UUID uuid) {
            return C.UUID_NIL.equals(this.q) || uuid.equals(this.q);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(final Object o) {
            final boolean b = o instanceof b_2;
            final boolean b2 = false;
            if (!b) {
                return false;
            }
            if (o == this) {
                return true;
            }
            final b_2 schemeData = (b_2)o;
            // Util.areEqual accepts null strings, and Arrays.equals treats two null arrays as
            // equal.
            return Util.areEqual(this.s, schemeData.s) && Util.areEqual(this.I, schemeData.I) && Util.areEqual(this.q, schemeData.q) && Arrays.equals(this.J, schemeData.J) ? true : b2;
        }

        @Override
        public final int hashCode() {
            if (this.e == 0) {
                final int hashCode = this.q.hashCode();
                final String licenseUrl = this.s;
                int hashCode2 = 0;
                int hashCode3;
                if (licenseUrl == null) {
                    hashCode3 = 0;
                }
                else {
                    hashCode3 = licenseUrl.hashCode();
                }
                hashCode2 = HashCombiner.combineHash(this.I, (hashCode * 31 + hashCode3) * 31, 31) + Arrays.hashCode(this.J);
                this.e = hashCode2;
            }
            return this.e;
        }

        @Override
        public final void writeToParcel(final Parcel parcel, final int n) {
            final UUID uuid = this.q;
            // The UUID goes out as two longs, most significant first, the order in which the
            // Parcel constructor reads them back.
            parcel.writeLong(uuid.getMostSignificantBits());
            parcel.writeLong(uuid.getLeastSignificantBits());
            parcel.writeString(this.s);
            parcel.writeString(this.I);
            parcel.writeByteArray(this.J);
        }
    }
}
