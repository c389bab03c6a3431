/*
 * Two-outcome callback: onSuccess when the ad request succeeds, showAdFail when it doesn't.
 */
package com.game.ad.sdk;

/**
 * Result of an ad request: the config request in AdManager.init, or a native feed being shown.
 */
public interface AdCallBack {
    void onSuccess();

    void showAdFail();
}
