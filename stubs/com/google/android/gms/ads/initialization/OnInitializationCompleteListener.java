// Stand-in for the AdMob SDK's OnInitializationCompleteListener, called once MobileAds has started.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
