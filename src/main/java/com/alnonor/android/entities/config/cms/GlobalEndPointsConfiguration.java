/*
 * Groups the app's named web destinations, such as registration, deposit, help and the casino,
 * sports and live sections, each an Endpoint read by Gson from a capitalized JSON key. Every field
 * starts as an empty Endpoint, so a key the CMS omits yields a blank Endpoint rather than null,
 * and getters can be chained. There are no setters, so the values stay as parsed.
 */
package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

public class GlobalEndPointsConfiguration {

    @SerializedName("Registration")
    private Endpoint registration = new Endpoint();

    @SerializedName("TransferMoney")
    private Endpoint transferMoney = new Endpoint();

    /**
     * The JSON key is OpenBetsPagePath, yet the value is an Endpoint like the others, not a plain
     * path string.
     */
    @SerializedName("OpenBetsPagePath")
    private Endpoint openBetsPagePath = new Endpoint();

    @SerializedName("ForgotPassword")
    private Endpoint forgotPassword = new Endpoint();

    @SerializedName("Deposit")
    private Endpoint deposit = new Endpoint();

    @SerializedName("DocumentUpload")
    private Endpoint documentUpload = new Endpoint();

    @SerializedName("Help")
    private Endpoint help = new Endpoint();

    @SerializedName("Casino")
    private Endpoint casino = new Endpoint();

    @SerializedName("Sports")
    private Endpoint sports = new Endpoint();

    @SerializedName("Live")
    private Endpoint live = new Endpoint();

    @SerializedName("Search")
    private Endpoint search = new Endpoint();

    @SerializedName("Inbox")
    private Endpoint inbox = new Endpoint();

    @SerializedName("Bonus")
    private Endpoint bonus = new Endpoint();

    /**
     * A JSON null for any key replaces the default, so these getters can still return null in that
     * case.
     */
    public Endpoint getRegistration() {
        return registration;
    }

    public Endpoint getTransferMoney() {
        return transferMoney;
    }

    public Endpoint getOpenBetsPagePath() {
        return openBetsPagePath;
    }

    public Endpoint getForgotPassword() {
        return forgotPassword;
    }

    public Endpoint getDeposit() {
        return deposit;
    }

    public Endpoint getDocumentUpload() {
        return documentUpload;
    }

    public Endpoint getHelp() {
        return help;
    }

    public Endpoint getCasino() {
        return casino;
    }

    public Endpoint getSports() {
        return sports;
    }

    public Endpoint getLive() {
        return live;
    }

    public Endpoint getSearch() {
        return search;
    }

    public Endpoint getInbox() {
        return inbox;
    }

    public Endpoint getBonus() {
        return bonus;
    }
}
