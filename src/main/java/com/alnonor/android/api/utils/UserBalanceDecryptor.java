package com.alnonor.android.api.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the balances the site sends: Base64 of AES/CBC/PKCS5 ciphertext, keyed by the SHA-256
 * of the key text, with the MD5 of the vector text as IV.
 */
public class UserBalanceDecryptor {

    public static String decrypt(String data, String key, String iVector) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES"),
                new IvParameterSpec(MessageDigest.getInstance("MD5").digest(iVector.getBytes(StandardCharsets.UTF_8))));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
