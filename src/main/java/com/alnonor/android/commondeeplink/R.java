package com.alnonor.android.commondeeplink;

public final class R {
    private R() {
    }
}
