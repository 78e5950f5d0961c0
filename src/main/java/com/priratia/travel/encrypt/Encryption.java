/*
 * Reversible string scrambling: encrypt XORs each encoded byte with a fixed constant and
 * Base64-encodes the result, and decrypt Base64-decodes and applies the same XOR, since XOR with
 * one value undoes itself.
 */
package com.priratia.travel.encrypt;

import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class Encryption {

	public static String encrypt(String content, String charset) throws UnsupportedEncodingException{
		byte[] encodedText = content.getBytes(charset);
		for (int j = 0; j < encodedText.length; j++) {
			encodedText[j] ^= 0x13;
		}
		// Base64.DEFAULT wraps long output across lines and ends it with a newline.
		return Base64.encodeToString(encodedText,Base64.DEFAULT);
	}

	public static String decrypt(String content, String charset) throws IOException {
		byte[] encodedText = Base64.decode(content.getBytes(),Base64.DEFAULT);
		for (int j = 0; j < encodedText.length; j++) {
			encodedText[j] ^= 0x13;
		}
		return new String(encodedText, charset);
	}
}
