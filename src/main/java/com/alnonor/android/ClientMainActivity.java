package com.alnonor.android;

import com.alnonor.android.view.MainActivity;

/**
 * The launcher: the main screen of this site's flavor.
 */
public class ClientMainActivity extends MainActivity {
}
