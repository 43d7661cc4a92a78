// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads):
// the status handed to OnInitializationCompleteListener; the stand-in has nothing to report.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
