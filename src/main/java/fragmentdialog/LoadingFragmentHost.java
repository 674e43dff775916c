package fragmentdialog;

/**
 * Shows and dismisses a loading viewer; the interface imposes no order between them.
 */
public interface LoadingFragmentHost {
    void show();

    void dismiss();
}
