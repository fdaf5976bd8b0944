/*
 * Shares attributes by key between the writers working on one view model, backed by a map.
 */
package com.zoho.yali.core.view.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the attributes shared by the writers of one view model.
 */
public class VMWriterContext {

	/**
	 * A HashMap, so get returns null for an absent key and adding an existing key replaces its
	 * value.
	 */
	private final Map<String, Object> attributes = new HashMap<>();

	public Object get(String key) {
		return attributes.get(key);
	}

	public void addToAttributes(String key, Object value) {
		attributes.put(key, value);
	}
}
