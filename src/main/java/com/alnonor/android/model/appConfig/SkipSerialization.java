/*
 * Runtime-retained field marker that lets the Gson exclusion strategy leave the field out when
 * serializing.
 */
package com.alnonor.android.model.appConfig;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SkipSerialization {
}
