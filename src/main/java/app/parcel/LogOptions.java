/*
 * Immutable value type for logging options: a library name, a firelog-enabled flag and an event
 * type, exposed through the Descriptor getters. Equality, hashing and text form all use these
 * three values.
 */
package app.parcel;

import runnables.StringFormatter;

public final class LogOptions extends Descriptor {

    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    @Override
    public final String getName() {
        return this.libraryName;
    }

    @Override
    public final boolean isEnabled() {
        return this.enableFirelog;
    }

    @Override
    public final int getCount() {
        return this.firelogEventType;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Compares through the Descriptor getters, so any Descriptor implementation holding the
        // same three values counts as equal, not only LogOptions.
        if (object instanceof Descriptor) {
            Descriptor descriptor = (Descriptor)object;
            // equals and hashCode both call methods on libraryName, so it must not be null.
            if (this.libraryName.equals(descriptor.getName()) && this.enableFirelog == descriptor.isEnabled() && this.firelogEventType == descriptor.getCount()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with XOR and multiplication by 1000003; the flag contributes
        // 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003 ^ (this.enableFirelog ? 1231 : 1237)) * 1000003 ^ this.firelogEventType;
    }

    @Override
    public final String toString() {
        // Builds the text from the three fields, handing the event type and the closing brace to
        // StringFormatter.appendAndBuild.
        return StringFormatter.appendAndBuild(new StringBuilder("MLKitLoggingOptions{libraryName=").append(this.libraryName)
                .append(", enableFirelog=").append(this.enableFirelog).append(", firelogEventType="), this.firelogEventType, "}");
    }

    public LogOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }
}
