/*
 * Resolves message keys against one resource bundle loaded once per class, falling back to the key
 * itself.
 */
package com.zoho.yali.core.i18n;

import java.util.ResourceBundle;

/**
 * Looks up texts in the message bundle.
 */
public class I18NUtil {

	/**
	 * Loaded when the class initialises; if the bundle cannot be found, getBundle throws and the
	 * class fails to initialise.
	 */
	private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("com.zoho.yali.core.i18n.messages");

	/**
	 * Returns the message for the key, or the key itself when the bundle has none.
	 */
	public static String getMessage(String key) {
		// The containsKey check avoids the MissingResourceException that getString throws, so an
		// unknown key comes back unchanged.
		return MESSAGES.containsKey(key) ? MESSAGES.getString(key) : key;
	}
}
