package app.session;

import assets.AssetsComparatorFactoryImpl;

import app.visibility.WarmUpAlroNixCoroutine;

/**
 * Adds transport access to WarmUpAlroNixCoroutine for session code.
 */
public interface SessionHost extends WarmUpAlroNixCoroutine {
   AssetsComparatorFactoryImpl getTransport();
}
