// Stand-in for the crash-reporting SDK's entry point, which no registry here serves: a crash
// service is not rebuilt, so with() starts nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
