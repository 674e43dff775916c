/*
 * Hosts the Google Drive backup settings screen and drives its Google sign-in. In onCreate it
 * registers an activity-result launcher built from SignInContract, whose Boolean result goes to a
 * DriveBackupCallback. It also subscribes the view model to five fragment-result keys. Once the
 * view exists, every emission of the view model's sign-in options state builds API client settings
 * on the activity's main looper and launches the contract with a SignInRequest. SignInContract
 * turns that request into a sign-in Intent and reduces the returned Intent to whether a signed-in
 * account came back.
 */
package io.lanrerex.android.presentation.ui.settings.backup.drive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.viewModels
import com.google.android.gms.common.api.GoogleApi as ApiClient
import com.google.android.gms.common.api.internal.ApiExceptionMapper as ApiErrorMapper
import authapi.AuthApis
import com.google.android.gms.common.internal.Preconditions as Checks
import drivebackup.BaseDriveBackupFragment
import app.settings.drivebackup.DriveBackupCallback
import app.settings.drivebackup.DriveBackupViewModel
import app.common.ext.listenForFragmentResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import io.lanrerex.android.R
import signin.SignInRequest
import signinintent.SignInIntents

class DriveBackupFragment : BaseDriveBackupFragment<DriveBackupViewModel>() {

    override val viewModel: DriveBackupViewModel by viewModels()

    /**
     * Assigned in onCreate, which runs before the observer in onViewCreated can call launch;
     * registration has to happen that early because activity-result launchers must be registered
     * before the fragment is started.
     */
    lateinit var signInLauncher: ActivityResultLauncher<SignInRequest>

    companion object {
        const val signInRequestCode = 0
    }

    override fun getTitle() = requireContext().getString(R.string.google_drive_backup)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signInLauncher = registerForActivityResult(
            SignInContract(),
            DriveBackupCallback(this)
        )
        // All five result keys share the one view model instance obtained through viewModels().
        listenForFragmentResult("disable", viewModel)
        listenForFragmentResult("backupRemoved", viewModel)
        listenForFragmentResult("logout", viewModel)
        listenForFragmentResult("created", viewModel)
        listenForFragmentResult("restoredDrive", viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle, so each non-null emission while the view exists starts
        // a new sign-in flow.
        viewModel.signInOptionsState.observe(viewLifecycleOwner) { googleSignInOptions ->
            val activity = requireActivity()
            // A null options value is treated as a broken precondition and crashes instead of
            // being skipped.
            if (googleSignInOptions == null) {
                throw NullPointerException("null reference")
            }
            // Builds a sign-in client bound to the activity's main looper and starts the sign-in flow
            val mainLooper = activity.mainLooper
            Checks.checkNotNull(mainLooper, "Looper must not be null.")
            val settings = ApiClient.Settings.Builder().setMapper(ApiErrorMapper()).setLooper(mainLooper).build()
            signInLauncher.launch(
                SignInRequest(
                    activity,
                    activity,
                    AuthApis.GOOGLE_SIGN_IN_API,
                    googleSignInOptions,
                    settings
                )
            )
        }
    }

    /**
     * Converts a SignInRequest into the Intent to launch and the returned Intent into a Boolean,
     * which the launcher registered in onCreate hands to DriveBackupCallback.
     */
    class SignInContract : ActivityResultContract<SignInRequest, Boolean>() {
        override fun createIntent(context: Context, input: SignInRequest): Intent {
            val mode = input.mode()
            if (mode == 0) {
                throw NullPointerException()
            }
            val apiOptions = input.options as GoogleSignInOptions
            val appContext = input.context
            // Mode 3 uses the fallback flow, mode 4 the regular one, anything else has no implementation
            return when (mode) {
                3 -> {
                    SignInIntents.logger.debug("getFallbackSignInIntent()")
                    SignInIntents.create(appContext, apiOptions).apply {
                        action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                    }
                }
                4 -> SignInIntents.create(appContext, apiOptions)
                else -> {
                    SignInIntents.logger.debug("getNoImplementationSignInIntent()")
                    SignInIntents.create(appContext, apiOptions).apply {
                        action = "com.google.android.gms.auth.NO_IMPL"
                    }
                }
            }
        }

        /**
         * resultCode is ignored and the account task is read directly; reading the result of a
         * failed task throws, and that exception, like any other, becomes false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            try {
                GoogleSignIn.getSignedInAccountFromIntent(intent).result != null
            } catch (e: Exception) {
                false
            }
    }

}
