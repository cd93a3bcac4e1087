/*
 * Holds fixed integer identifiers, one per named property, as public static final int constants
 * that other code can refer to by name; the seventeen values are distinct and cover 0 through 16.
 */
package com.alnonor.sbtechplatformutilities;

public class BR {
  /**
   * Zero belongs to _all alone, so it never collides with any single property identifier.
   */
  public static final int _all = 0;

  public static final int appState = 3;

  public static final int balance = 8;

  public static final int casinoTotal = 6;

  public static final int freeBetsCount = 9;

  public static final int internetAvailable = 2;

  public static final int loggedIn = 12;

  public static final int loginName = 11;

  public static final int openBetsCount = 4;

  public static final int page = 16;

  public static final int showProgress = 5;

  public static final int showUnderMaintenance = 13;

  public static final int sportsTotal = 10;

  public static final int total = 7;

  public static final int userBalance = 15;

  public static final int userInfo = 1;

  public static final int viewModel = 14;
}
