// Stand-in for the channel SDK's listener for the remote config request.
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {
    void onSuccess(String data);

    void onFail(String data);
}
