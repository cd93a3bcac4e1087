// Stand-in for the crash-reporting kit, which no registry here serves; it reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
