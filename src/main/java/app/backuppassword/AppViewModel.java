package app.backuppassword;

import android.app.Application;

import androidx.lifecycle.u0_2;

import base.BaseViewModel;

public abstract class AppViewModel extends BaseViewModel {

    public final Application application;
    public CharSequence text;

    public final u0_2<String> mutableErrorMessage;
    public final u0_2 errorMessage;

    public AppViewModel(Application application) {
        this.application = application;
        // Starts at null, so there is no error message until one is posted.
        this.mutableErrorMessage = new u0_2<>(null);
        // Both fields hold the same object; errorMessage is the untyped view of it.
        this.errorMessage = mutableErrorMessage;
    }

    public void reset() {}
}
