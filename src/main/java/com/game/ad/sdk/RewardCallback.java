/*
 * Outcome listener for a rewarded-video request, called once the video ends or fails.
 */
package com.game.ad.sdk;

/**
 * Result of a rewarded video: onClose tells whether it was watched to the reward, onFail that it
 * could not be shown.
 */
public interface RewardCallback {
    void onClose(boolean isRewardSuccess);

    void onFail();
}
