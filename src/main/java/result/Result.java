/*
 * Defines outcome and state values as subclasses of one abstract Result. Four of them carry data:
 * ExceptionFailure holds a throwable, and Failure, Message and StatusMessage each hold a string.
 * The other eight hold no fields and expose a shared INSTANCE.
 */
package result;

public abstract class Result {

    /**
     * Keeps the throwable itself, so its type and stack trace stay available, whereas Failure
     * keeps only text.
     */
    public static final class ExceptionFailure extends Result {
        public final Throwable throwable;

        public ExceptionFailure(Throwable th) {
            this.throwable = th;
        }
    }

    public static final class Failure extends Result {
        public final String message;

        public Failure(String str) {
            this.message = str;
        }
    }

    /**
     * Message and StatusMessage have the same shape and differ only in type, so callers tell them
     * apart with instanceof.
     */
    public static final class Message extends Result {
        public final String message;

        public Message(String str) {
            this.message = str;
        }
    }

    public static final class StatusMessage extends Result {
        public final String message;

        public StatusMessage(String str) {
            this.message = str;
        }
    }

    /**
     * These variants have no fields, so one shared INSTANCE can stand for every use. Their
     * implicit constructors are still public, so identity checks against INSTANCE assume no other
     * instance is ever made.
     */
    public static final class Loading extends Result {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Stopped extends Result {
        public static final Stopped INSTANCE = new Stopped();
    }

    public static final class Initial extends Result {
        public static final Initial INSTANCE = new Initial();
    }

    public static final class Cancelled extends Result {
        public static final Cancelled INSTANCE = new Cancelled();
    }

    public static final class Success extends Result {
        public static final Success INSTANCE = new Success();
    }

    public static final class Idle extends Result {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Empty extends Result {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Closed extends Result {
        public static final Closed INSTANCE = new Closed();
    }
}
