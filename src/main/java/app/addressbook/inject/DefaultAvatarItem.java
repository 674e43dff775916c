/*
 * Models the default-avatar row for list diffing, carrying only whether it is checked.
 */
package app.addressbook.inject;

import app.diff.ItemDiffer;

public final class DefaultAvatarItem implements ItemDiffer {

    public final boolean isChecked;

    public DefaultAvatarItem(boolean isChecked) {
        this.isChecked = isChecked;
    }


    @Override
    public boolean areItemTheSame(Object other) {
        // Any two DefaultAvatarItem instances count as the same item, so diffing treats them as
        // one row whose check state may change.
        return other instanceof DefaultAvatarItem;
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        var another = other instanceof DefaultAvatarItem ? (DefaultAvatarItem) other : null;
        return another != null && this.isChecked == another.isChecked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DefaultAvatarItem)) return false;
        DefaultAvatarItem that = (DefaultAvatarItem) obj;
        return this.isChecked == that.isChecked;
    }

    @Override
    public String toString() {
        return "DefaultAvatar(isChecked=" + isChecked + ")";
    }

    @Override
    public int hashCode() {
        // These are the values Boolean.hashCode uses, keeping hashCode consistent with equals,
        // which also compares only isChecked.
        return (isChecked ? 1231 : 1237);
    }


    @Override
    public Object getChangePayload(Object other) {
        // No partial-update payload is offered for any pair.
        return null;
    }
}
