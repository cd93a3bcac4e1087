/*
 * Holds the user's sports, casino and credit amounts as an observable object for data binding.
 * updateUserBalance copies a whole snapshot from another instance and fires one change event,
 * while the individual setters fire none. The getter for each amount passes it through
 * BalanceFormatter.roundBalanceToDown, but the derived totals add the unrounded fields.
 */
package com.alnonor.android.entities;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alnonor.android.services.BalanceFormatter;

public class UserBalance extends BaseObservable {
    private double sportsReal;
    private double sportsBonus;

    private double casinoReal;
    private double casinoBonus;

    private double creditLimit;
    private double creditUsed;

    /**
     * Reads the source through its getters, so the amounts stored here are the rounded values, not
     * the source's raw fields.
     */
    public void updateUserBalance(UserBalance userBalance){
        this.sportsReal = userBalance.getSportsReal();
        this.sportsBonus = userBalance.getSportsBonus();
        this.casinoReal = userBalance.getCasinoReal();
        this.casinoBonus = userBalance.getCasinoBonus();
        this.creditLimit = userBalance.getCreditLimit();
        this.creditUsed = userBalance.getCreditUsed();
        notifyChange();
    }

    @Bindable
    public double getTotal(){
      // Credit counts as available funds: for example, sports 10 + 5, casino 20 + 0, limit 100 and
      // used 30 give 105. Raw fields are used, so this total can differ from a sum of the getters.
      return sportsReal + sportsBonus + casinoReal + casinoBonus + creditLimit - creditUsed;
    }

    @Bindable
    public double getSportsTotal(){
        return sportsReal + sportsBonus;
    }

    @Bindable
    public double getCasinoTotal(){
        return casinoReal + casinoBonus;
    }

    public double getSportsReal() {
        return BalanceFormatter.roundBalanceToDown(sportsReal);
    }

    /**
     * The plain setters do not notify observers; call notifyChange or use updateUserBalance to
     * refresh bindings.
     */
    public void setSportsReal(double sportsReal) {
        this.sportsReal = sportsReal;
    }

    public double getSportsBonus() {
        return BalanceFormatter.roundBalanceToDown(sportsBonus);
    }

    public void setSportsBonus(double sportsBonus) {
        this.sportsBonus = sportsBonus;
    }

    public double getCasinoReal() {
        return BalanceFormatter.roundBalanceToDown(casinoReal);
    }

    public void setCasinoReal(double casinoReal) {
        this.casinoReal = casinoReal;
    }

    public double getCasinoBonus() {
        return BalanceFormatter.roundBalanceToDown(casinoBonus);
    }

    public void setCasinoBonus(double casinoBonus) {
        this.casinoBonus = casinoBonus;
    }

    public double getCreditLimit() {
        return BalanceFormatter.roundBalanceToDown(creditLimit);
    }

    public void setCreditLimit(double creditLimit) {
        this.creditLimit = creditLimit;
    }

    public double getCreditUsed() {
        return BalanceFormatter.roundBalanceToDown(creditUsed);
    }

    public void setCreditUsed(double creditUsed) {
        this.creditUsed = creditUsed;
    }
}
