/*
 * Holds six public mutable references, each null until a caller assigns it.
 */
package app.parcel;

public final class ComponentHolder {
    public SettingsSnapshot settings;

    public Model model;

    public ComponentInfo info;

    public CardType cardType;

    public ModelInfo modelInfo;

    public ExtraInfo extra;
}
