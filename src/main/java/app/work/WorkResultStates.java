/*
 * Models a work outcome as one of three states: shared Success and InProgress constants, and a
 * Failure that carries a Throwable.
 */
package app.work;

public interface WorkResultStates {

  /**
   * Interface fields are implicitly static, so every caller shares these instances; Success and
   * InProgress keep identity equality.
   */
  WorkResultState.Success SUCCESS = new WorkResultState.Success();
  WorkResultState.InProgress IN_PROGRESS = new WorkResultState.InProgress();

  public abstract class WorkResultState {
    public static final class Failure extends WorkResultState {
      public final Throwable throwable;

      public Failure(Throwable t) {
        this.throwable = t;
      }

      @Override
      public String toString() {
        // Prints "null" for a message-less throwable; a null throwable throws here.
        return "FAILURE (" + throwable.getMessage() + ")";
      }
    }

    public static final class Success extends WorkResultState {
      @Override
      public String toString() {
        return "SUCCESS";
      }
    }

    public static final class InProgress extends WorkResultState {
      @Override
      public String toString() {
        return "IN_PROGRESS";
      }
    }
  }
}
