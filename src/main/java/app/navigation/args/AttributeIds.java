/*
 * Shared static arrays of attribute ids, one main group and two single-entry groups; callers can
 * modify their contents.
 */
package app.navigation.args;

public final class AttributeIds {
    public static final int[] attributeIds = {16842755, 2130968579, 2130968990, 2130968991, 2130969941};
    public static final int[] optionalAttributeIds = {2130969569};
    public static final int[] visibilityAttributeIds = {2130969187};
}
