/*
 * Enum of card types, each with a fixed integer code from 0 to 3, exposed through
 * ContactListener.getCode.
 */
package app.parcel;

public enum CardType implements ContactListener {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    public final int code;

    CardType(int i) {
        this.code = i;
    }

    @Override // app.parcel.ContactListener
    public final int getCode() {
        return this.code;
    }
}
