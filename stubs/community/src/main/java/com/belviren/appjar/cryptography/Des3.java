package com.belviren.appjar.cryptography;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Replacement for the GASH library's Triple-DES helper (the library is not served by any
 * registry): encrypts with the merchant key and IV GASH issued (both given in Base64) in CBC mode with PKCS5 padding, and returns the result in Base64. Trans hashes
 * it into the ERQC/ERPC check values of a GASH message.
 */
public class Des3 {

    public static String encode(String plainText, String key, String iv) throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(Base64.decode(key));
        Key desKey = SecretKeyFactory.getInstance("desede").generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, desKey, new IvParameterSpec(Base64.decode(iv)));
        return Base64.encode(cipher.doFinal(plainText.getBytes("utf-8")));
    }
}
