package com.alnonor.android.api.entities;

/**
 * A message the page sends through the bridge: a is the action name, d its data.
 */
public class JavaScriptMessage {
    public String a;
    public Object d;
}
