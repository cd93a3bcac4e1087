/*
 * Declares no bindings, so listing it in AppComponent adds nothing.
 */
package com.alnonor.android.di;

import dagger.Module;

@Module
public class ViewModule {
}
