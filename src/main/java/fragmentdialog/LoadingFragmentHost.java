package fragmentdialog;

/**
 * Start and stop callbacks; the interface imposes no order between them.
 */
public interface LoadingFragmentHost {
    void onStart();

    void onStop();
}
