/*
 * Labels the service area that each framework operation targets.
 */
package com.alnonor.sbtechplatformutilities.frameworkinterface;

public enum FrameworkEntryPointType {
    Authentication,
    LoginV1,
    LoginV2,
    SportsData,
    GeoVerifier,
    Inbox
}
