/*
 * Rebuilds an ArrayRecord from a safe-parcel stream. The object header gives the end position, and
 * the loop reads one field header at a time until it reaches that position. Field ids 2 to 8 fill
 * a nested parcelable, two strings, three typed arrays and a string array. Any other id is
 * skipped, so extra fields in the stream do not stop the read.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;


public final class ArrayRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the absolute parcel position where this object's fields end, and
        // the loop below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        NestedParcel nested = null;
        String primaryText = null;
        String secondaryText = null;
        EntryParcel[] entries = null;
        ItemParcel[] items = null;
        String[] texts = null;
        ElementParcel[] elements = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id, while
            // each read call decodes the size itself. If an id appears twice, the later value
            // replaces the earlier one.
            switch ((char) header) {
                case 2:
                    nested = SafeParcelReader.createParcelable(parcel, header, NestedParcel.CREATOR);
                    break;
                case 3:
                    primaryText = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    secondaryText = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    entries = SafeParcelReader.createTypedArray(parcel, header, EntryParcel.CREATOR);
                    break;
                case 6:
                    items = SafeParcelReader.createTypedArray(parcel, header, ItemParcel.CREATOR);
                    break;
                case 7:
                    texts = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 8:
                    elements = SafeParcelReader.createTypedArray(parcel, header, ElementParcel.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the data position is exactly end, so a size header that disagrees with its
        // data fails here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Any field absent from the parcel stays null on the record.
        ArrayRecord record = new ArrayRecord(0);
        record.nested = nested;
        record.primaryText = primaryText;
        record.secondaryText = secondaryText;
        record.entries = entries;
        record.items = items;
        record.texts = texts;
        record.elements = elements;
        return record;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ArrayRecord[size];
    }
}
