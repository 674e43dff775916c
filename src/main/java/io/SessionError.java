/*
 * Represents session validation errors as nested final subclasses of an abstract base that carries
 * only a human-readable message. Most subclasses expose a shared INSTANCE built with a fixed
 * message, so callers can hand out that preset without allocating. Their public constructors still
 * allow a separate object with a different message. SessionRequestError and SessionProposalError
 * have no preset, so each use supplies its own text. No subclass adds state or behaviour beyond
 * the message.
 */
package io;

public abstract class SessionError {
    /**
     * Set once in the constructor and never reassigned; nothing here checks it, so a null message
     * is stored as is.
     */
    public final String message;

    public SessionError(String message) {
        this.message = message;
    }

    public static final class EmptyNamespacesError extends SessionError {
        /**
         * Shared preset for every caller that uses it. Because the constructor is public, new
         * EmptyNamespacesError(...) yields a distinct object, and an identity comparison against
         * INSTANCE would not match it.
         */
        public static final EmptyNamespacesError INSTANCE = new EmptyNamespacesError("Session namespaces MUST not be empty");
        public EmptyNamespacesError(String message) {
            super(message);
        }
    }

    public static final class EmptyEventFieldsError extends SessionError {
        /**
         * The text states the CAIP-2 rule, but this class performs no validation; whatever checks
         * the event fields must pick this error itself.
         */
        public static final EmptyEventFieldsError INSTANCE = new EmptyEventFieldsError("Event name and data fields cannot be empty. ChainId must be CAIP-2 compliant");
        public EmptyEventFieldsError(String message) {
            super(message);
        }
    }

    public static final class ExtendTimeOutOfRangeError extends SessionError {
        public static final ExtendTimeOutOfRangeError INSTANCE = new ExtendTimeOutOfRangeError("Extend time is out of range");
        public ExtendTimeOutOfRangeError(String message) {
            super(message);
        }
    }

    public static final class InvalidSessionPropertiesError extends SessionError {
        public static final InvalidSessionPropertiesError INSTANCE = new InvalidSessionPropertiesError("Invalid Session Properties requested");
        public InvalidSessionPropertiesError(String message) {
            super(message);
        }
    }

    public static final class EmptyRequestFieldsError extends SessionError {
        public static final EmptyRequestFieldsError INSTANCE = new EmptyRequestFieldsError("Request topic, method and params fields cannot be empty. ChainId must be CAIP-2 compliant");
        public EmptyRequestFieldsError(String message) {
            super(message);
        }
    }

    public static final class UnauthorizedEventError extends SessionError {
        public static final UnauthorizedEventError INSTANCE = new UnauthorizedEventError("Unauthorized event is not authorized for given chain");
        public UnauthorizedEventError(String message) {
            super(message);
        }
    }

    public static final class UnauthorizedMethodError extends SessionError {
        public static final UnauthorizedMethodError INSTANCE = new UnauthorizedMethodError("Unauthorized method is not authorized for given chain");
        public UnauthorizedMethodError(String message) {
            super(message);
        }
    }

    /**
     * No INSTANCE here: the message is passed in at each construction, so the text can differ from
     * one failure to the next.
     */
    public static final class SessionRequestError extends SessionError {
        public SessionRequestError(String message) {
            super(message);
        }
    }

    public static final class InvalidNamespaceIdError extends SessionError {
        public static final InvalidNamespaceIdError INSTANCE = new InvalidNamespaceIdError("Invalid namespace id format");
        public InvalidNamespaceIdError(String message) {
            super(message);
        }
    }

    public static final class RequiredNamespacesNotApprovedError extends SessionError {
        public static final RequiredNamespacesNotApprovedError INSTANCE = new RequiredNamespacesNotApprovedError("All required namespaces must be approved");
        public RequiredNamespacesNotApprovedError(String message) {
            super(message);
        }
    }

    /**
     * Like SessionRequestError, it has no preset, so every instance carries a caller-supplied
     * message.
     */
    public static final class SessionProposalError extends SessionError {
        public SessionProposalError(String message) {
            super(message);
        }
    }

    public static final class EventsNotApprovedError extends SessionError {
        public static final EventsNotApprovedError INSTANCE = new EventsNotApprovedError("All events must be approved: not all events are approved");
        public EventsNotApprovedError(String message) {
            super(message);
        }
    }

    public static final class MethodsNotApprovedError extends SessionError {
        public static final MethodsNotApprovedError INSTANCE = new MethodsNotApprovedError("All required namespaces must be approved: not all methods are approved");
        public MethodsNotApprovedError(String message) {
            super(message);
        }
    }
}
