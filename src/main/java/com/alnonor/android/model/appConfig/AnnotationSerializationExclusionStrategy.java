/*
 * Gson exclusion strategy that drops every field annotated with SkipSerialization and never
 * excludes a whole class.
 */
package com.alnonor.android.model.appConfig;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

class AnnotationSerializationExclusionStrategy implements ExclusionStrategy {
    public boolean shouldSkipField(FieldAttributes f) {
        return (f.getAnnotation(SkipSerialization.class) != null);
    }

    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
