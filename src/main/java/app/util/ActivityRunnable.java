package app.util;

/**
 * target must have the type that kind expects, or the cast in run throws ClassCastException.
 */
public final class ActivityRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public ActivityRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

    // kind 0 refreshes the activity's options menu; any other kind runs the work manager action on target.
    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                ((ComponentContext)this.target).invalidateOptionsMenu();
                return;
            default:
                androidx.work.impl.background.systemalarm.c_2.c((androidx.work.impl.background.systemalarm.c_2)this.target);
                return;
        }
    }
}
