/*
 * Intent extra keys under which deep link text is looked up.
 */
package com.alnonor.android.commondeeplink;

public class DeepLinkConstants {
    public static final String PUSH_EXTRA_DEEPLINK = "pushMessage";
    public static final String KEY_DEEPLINK = "deeplink";
}
