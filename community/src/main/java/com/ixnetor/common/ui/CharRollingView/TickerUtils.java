package com.ixnetor.common.ui.CharRollingView;

/** Utilities to help with recommended TickerView creation. */
public class TickerUtils {

	/** The default character to return as empty. */
	static final char EMPTY_CHAR = '\u0000';

	/** A String list of various numbers. */
	public static String provideNumberList() {
		return "0123456789";
	}

	/** A String list of various alphabetical characters, in both lowercase and uppercase. */
	public static String provideAlphabeticalList() {
		return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
	}
}
