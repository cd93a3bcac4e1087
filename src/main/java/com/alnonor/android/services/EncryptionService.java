/*
 * encrypt and decrypt share one AES key that getKey creates on first use and keeps Base64-encoded
 * in its own private preferences file. Each encryption draws a fresh random 12-byte IV and returns
 * Base64 of the IV followed by the ciphertext with its tag, and decryption splits that same layout
 * back. Encryption errors become IllegalStateException, while any decryption error returns an
 * empty string.
 */
package com.alnonor.android.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts saved credentials with AES-GCM under a key made once per installation and kept in the
 * app's private storage. The empty string stays empty both ways.
 */
public class EncryptionService {

    private static final String PREF_KEYS = "encryption";
    private static final String KEY_SECRET = "secret";
    /**
     * GCM nonce size in bytes, and also the offset where the ciphertext starts in the decoded
     * data.
     */
    private static final int IV_LENGTH = 12;

    public static String encrypt(Context context, String plain) {
        if (plain == null || plain.isEmpty()) {
            return "";
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            // For a 5-byte UTF-8 text the output is 12 IV bytes plus 5 ciphertext bytes plus a
            // 16-byte tag, 33 bytes, which Base64 turns into 44 characters.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // 128 is the authentication tag length in bits, the same value decrypt must use.
            cipher.init(Cipher.ENCRYPT_MODE, getKey(context), new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] result = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, result, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Text that does not decrypt gives "".
     */
    public static String decrypt(Context context, String encrypted) {
        if (encrypted == null || encrypted.isEmpty()) {
            return "";
        }
        try {
            byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, getKey(context), new GCMParameterSpec(128, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * Synchronized so two first calls cannot each create and store a different key; commit writes
     * the new key to storage before it is returned.
     */
    private static synchronized SecretKey getKey(Context context) throws GeneralSecurityException {
        SharedPreferences preferences = context.getSharedPreferences(PREF_KEYS, Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY_SECRET, null);
        if (stored == null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            SecretKey key = generator.generateKey();
            preferences.edit().putString(KEY_SECRET, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
            return key;
        }
        return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
    }
}
