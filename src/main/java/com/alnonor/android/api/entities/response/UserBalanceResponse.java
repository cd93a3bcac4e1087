/*
 * The Gson target for the decrypted balance JSON. It maps each key to one field and offers
 * read-only getters. A key missing from the JSON leaves its double at 0.0 and the bonuses list at
 * null.
 */
package com.alnonor.android.api.entities.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The decrypted balances, in the customer's currency.
 */
public class UserBalanceResponse {

    @SerializedName("balance")
    private double balance;

    /**
     * The element type is Object, so Gson fills the list with its generic forms: maps for JSON
     * objects, Double for numbers, and String for text.
     */
    @SerializedName("bonuses")
    private List<Object> bonuses;

    @SerializedName("lockedBonusBalanceCustomerCurrency")
    private double lockedBonusBalanceCustomerCurrency;

    @SerializedName("lockedRealBalanceCustomerCurrency")
    private double lockedRealBalanceCustomerCurrency;

    @SerializedName("casinoRealBalance")
    private double casinoRealBalance;

    @SerializedName("casinoBonusBalance")
    private double casinoBonusBalance;

    /**
     * The credit limit and the used credit come as separate amounts, and no remaining credit is
     * derived here.
     */
    @SerializedName("creditLimitCustomerCurrency")
    private double creditLimitCustomerCurrency;

    @SerializedName("usedCreditsCustomerCurrency")
    private double usedCreditsCustomerCurrency;

    public double getBalance() {
        return balance;
    }

    public List<Object> getBonuses() {
        return bonuses;
    }

    public double getLockedBonusBalanceCustomerCurrency() {
        return lockedBonusBalanceCustomerCurrency;
    }

    public double getLockedRealBalanceCustomerCurrency() {
        return lockedRealBalanceCustomerCurrency;
    }

    public double getCasinoRealBalance() {
        return casinoRealBalance;
    }

    public double getCasinoBonusBalance() {
        return casinoBonusBalance;
    }

    public double getCreditLimitCustomerCurrency() {
        return creditLimitCustomerCurrency;
    }

    public double getUsedCreditsCustomerCurrency() {
        return usedCreditsCustomerCurrency;
    }
}
