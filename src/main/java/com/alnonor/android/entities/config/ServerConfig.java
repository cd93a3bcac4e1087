package com.alnonor.android.entities.config;

/**
 * The server's mobile configuration; no member of it is read.
 */
public class ServerConfig {
}
