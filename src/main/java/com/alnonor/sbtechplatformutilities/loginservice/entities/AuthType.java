package com.alnonor.sbtechplatformutilities.loginservice.entities;

/**
 * How a second-step code reaches the user: by SMS, by e-mail, or from an authenticator app.
 */
public enum AuthType {
    SMS,
    Email,
    GA
}
