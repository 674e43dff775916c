package appreset;

/**
 * Injects the app reset dialog.
 */
public interface HiltFragmentInjector {

	/**
	 * Called at most once per fragment, from onAttach, on the generated component cast to this
	 * type.
	 */
	void injectFragment(AppResetDialog dialog);
}
