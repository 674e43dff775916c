/*
 * Read-only list view over an interleaved array in which element i sits at slot offset plus twice
 * i. With offset 0 the view yields the even slots, and with offset 1 the odd ones.
 */
package app.parcel;

public final class KronosHolder extends ItemSettingNoBackupBinding2 {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public KronosHolder(int offset, int length, Object[] objArr) {
        this.elements = objArr;
        this.offset = offset;
        this.length = length;
    }

    // Entries are stored as key/value pairs, so every second slot is read.
    @Override
    public final Object get(int i) {
        Checks.requireIndex(i, this.length);
        // With offset 1 and i 2 this reads slot 5, so the array needs at least offset + 2*length -
        // 1 slots.
        Object obj = this.elements[(i + i) + this.offset];
        // A null element here throws NullPointerException instead of being returned.
        obj.getClass();
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
