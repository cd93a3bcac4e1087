// Stand-in for the crash-reporting SDK's entry point, which no registry here serves: a crash
// service is not rebuilt, so with() only keeps the kits it is given.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class Fabric {

    private static List<Kit> kits;

    public static void with(Context context, Kit... kits) {
        Fabric.kits = Arrays.asList(kits);
    }
}
