/*
 * Holds six public Long fields, each null until assigned.
 */
package app.parcel;

public final class LongFields {

    public Long first;

    public Long second;

    public Long third;

    public Long fourth;

    public Long fifth;

    public Long sixth;
}
