/*
 * Chooses which of two login API versions a Configuration targets.
 */
package com.alnonor.sbtechplatformutilities.frameworkinterface;

public enum LoginApiVersion {
    V1,
    V2
}
