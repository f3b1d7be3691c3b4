/*
 * Hashes a string's UTF-8 bytes with SHA-1 and returns the digest as unwrapped Base64, or null
 * when any step throws.
 */
package com.belviren.appjar.cryptography;

import java.security.MessageDigest;

public class SHA {
	public static String Sha1(String input){
		String base64 = null;
		
		try {
			MessageDigest SHA1 = MessageDigest.getInstance("SHA-1");
			SHA1.reset();
			
			byte[] SHA1_Data = SHA1.digest(input.getBytes("UTF-8"));
			base64 = android.util.Base64.encodeToString(SHA1_Data, android.util.Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}		
		
		return base64;
	}
}
