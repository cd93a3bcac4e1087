package com.alnonor.android.entities.config.cms;

/**
 * How the site keeps a user's money: separate sports and casino wallets, or one wallet with or
 * without a ring-fenced bonus.
 */
public enum WalletType {
    dual,
    singleWithRingFence,
    singleWithoutRingFence
}
