/*
 * Base view model keeping the Application, a text value and a null-initialised error message;
 * reset does nothing by default.
 */
package app.backuppassword;

import android.app.Application;


import app.base.BaseViewModel;
import androidx.lifecycle.MutableLiveData;

public abstract class AppViewModel extends BaseViewModel {

    public final Application application;
    public CharSequence text;

    public final MutableLiveData<String> mutableErrorMessage;
    public final MutableLiveData errorMessage;

    public AppViewModel(Application application) {
        this.application = application;
        this.mutableErrorMessage = new MutableLiveData<>(null);
        // One LiveData instance backs both fields, so writes reach errorMessage observers.
        this.errorMessage = mutableErrorMessage;
    }

    public void reset() {}
}
