/*
 * Starts system-facing flows from an activity: the store listing, share choosers, a
 * strong-biometric prompt bound to a keystore AES key, and the in-app review flow. Both share
 * methods build an ACTION_SEND intent and hand it to startChooser, which grants read access for
 * attached file URIs and logs launch failures instead of throwing. requestInAppReview falls back
 * to openAppStore when there is no ReviewInfo, and otherwise lets the numeric outcome of
 * showInAppReviewDialog decide whether the store page is opened as well.
 */
package app.util4

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import io.lanrerex.android.BuildConfig
import io.lanrerex.android.R
import java.io.File
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import app.common.ext.findActivity

object IntentUtils {
  private const val KEY_NAME = "1inch_biometric_check"

  var initialized = false

  /**
   * Tries the market URI first and retries with the web listing only when no activity handles it;
   * returns without doing anything if the context has no activity.
   */
  fun openAppStore(context: Context) {
    val packageName = "io.lanrerex.android"

    val activity = context.findActivity() ?: return
    try {
      activity.startActivity(
        Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri())
      )
    } catch (e: ActivityNotFoundException) {
      context.findActivity()?.startActivity(
        Intent(
          Intent.ACTION_VIEW,
          "https://play.google.com/store/apps/details?id=$packageName".toUri()
        )
      )
    }
  }

  fun shareFile(
    context: Context,
    file: File,
    chooserTitle: String,
    contentType: String,
    text: String? = null
  ) {
    // The authority must match the FileProvider declared for this application ID; getUriForFile
    // throws IllegalArgumentException for a file outside that provider's configured paths.
    val authority = BuildConfig.APPLICATION_ID + ".fileProvider"
    val uri = FileProvider.getUriForFile(context, authority, file)

    val intent = Intent(Intent.ACTION_SEND)
      .setType(contentType)
      .putExtra(Intent.EXTRA_STREAM, uri)
    // A null caption leaves EXTRA_TEXT out, so only the stream is shared.
    text?.let {
      intent.putExtra(Intent.EXTRA_TEXT, it)
    }
    startChooser(context, intent, chooserTitle)
  }

  fun shareText(context: Context, text: String, chooserTitle: String = "") {
    val intent = Intent(Intent.ACTION_SEND)
      .setType("text/plain")
      .putExtra(Intent.EXTRA_TEXT, text)
    startChooser(context, intent, chooserTitle)
  }

  /**
   * Ties the prompt to a Cipher, so a successful authentication unlocks the keystore key rather
   * than only giving a yes or no. The prompt is already showing when this returns; the returned
   * object lets the caller cancel it, and results reach callback on the main executor.
   */
  fun showBiometricPrompt(
    activity: FragmentActivity,
    callback: BiometricPrompt.AuthenticationCallback
  ): BiometricPrompt {
    val promptTitle = activity.getString(R.string.check_access_code_biometrics_prompt_title)
    val negativeButtonText = activity.getString(R.string.check_access_code_biometrics_prompt_cancel)

    val promptInfo = BiometricPrompt.PromptInfo.Builder()
      .setTitle(promptTitle)
      .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
      .setNegativeButtonText(negativeButtonText)
      .build()

    // Biometric
    val cipher: Cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
      + KeyProperties.BLOCK_MODE_GCM + "/"
      + KeyProperties.ENCRYPTION_PADDING_NONE)
    // The Android keystore must be loaded before it can be queried; it takes no password.
    val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    // The key is generated once under KEY_NAME and reused on later calls; generation runs only
    // when the alias is missing.
    val key = keyStore.getKey(KEY_NAME, null) as SecretKey?
      ?: run {

        val keyParams = KeyGenParameterSpec.Builder(KEY_NAME,
          KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
          .apply {
            setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            setKeySize(256)
            // The key cannot be used until the user authenticates, which happens through the
            // CryptoObject passed to the prompt.
            setUserAuthenticationRequired(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
              // From API 24, further key settings are applied through BiometricKeys.
              BiometricKeys.enableBiometricInvalidation(this)
            }
          }
          .build()

        val keyGen =
          KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        keyGen.init(keyParams)
        keyGen.generateKey()
      }

    // In encrypt mode GCM picks a fresh IV itself, so none is supplied here.
    cipher.init(Cipher.ENCRYPT_MODE, key)

    val executor = ContextCompat.getMainExecutor(activity)
    val biometricPrompt = BiometricPrompt(activity, executor, callback)
    biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    return biometricPrompt
  }

  /**
   * withTimeoutOrNull cancels the suspended continuation after 250 ms, so a listener that fires
   * later has nothing to resume and the caller has already received 0; a task that completes after
   * 100 ms, for example, yields 2 or 1.
   */
  suspend fun showInAppReviewDialog(
    activity: Activity,
    reviewInfo: ReviewInfo,
    reviewManager: ReviewManager
  ): Int =
    withTimeoutOrNull(250) {
      suspendCancellableCoroutine { cont ->
        val flow = reviewManager.launchReviewFlow(activity, reviewInfo)

        flow.addOnCompleteListener {
          // 2 or 1 by the task outcome; 0 below when nothing arrived before the timeout
          val result = when (it.isSuccessful) {
            true -> 2
            false -> 1
          }

          cont.resume(result)
        }
      }
    } ?: 0

  /**
   * Without a ReviewInfo the review flow is skipped and the store page opens directly.
   */
  suspend fun requestInAppReview(
    activity: Activity,
    reviewInfo: ReviewInfo?,
    reviewManager: ReviewManager
  ) {
    if (reviewInfo == null) {
      openAppStore(activity)
      return
    }

    val code = showInAppReviewDialog(activity, reviewInfo, reviewManager)
    // Open the store page whenever the review flow finished before the timeout
    if (code != 0) {
      openAppStore(activity)
    }
  }

  /**
   * FLAG_ACTIVITY_NEW_TASK allows the chooser to start from a non-activity context. Any exception,
   * from the URI grants or the launch, is logged and swallowed, so callers get no signal of
   * failure.
   */
  private fun startChooser(context: Context, intent: Intent, title: String) {
    try {
      val chooser = Intent.createChooser(intent, title)
        .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
      // Only shares carrying EXTRA_STREAM need URI grants, given to every activity that resolves
      // the share intent.
      val extras = intent.extras
      if (extras != null && extras.containsKey(Intent.EXTRA_STREAM)) {
        // Grant temporary read permission to the content URI
        val resInfoList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        for (resolveInfo in resInfoList) {
          val packageName = resolveInfo.activityInfo.packageName
          context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
      }
      context.startActivity(chooser)
    } catch (e: Exception) {
      CrashReporter.logThrowable(null, e)
    }
  }
}
