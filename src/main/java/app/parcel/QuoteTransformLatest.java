/*
 * MultiMapView variant whose getCollection returns an AddressBookEntry list view for the given
 * object.
 */
package app.parcel;

public interface QuoteTransformLatest extends MultiMapView {
    AddressBookEntry getCollection(Object obj);
}
