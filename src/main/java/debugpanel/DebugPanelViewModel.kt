package debugpanel

import app.base.BaseViewModel

/** The debug panel's view model; the panel (DebugPanelFragment) shows no rows of its own. */
class DebugPanelViewModel : BaseViewModel()
