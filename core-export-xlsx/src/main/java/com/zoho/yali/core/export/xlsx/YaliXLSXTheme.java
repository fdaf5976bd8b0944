/*
 * Supplies 20 characters as the default width of every XLSX column.
 */
package com.zoho.yali.core.export.xlsx;

/**
 * The built-in XLSX theme.
 */
public class YaliXLSXTheme implements XLSXTheme {

	@Override
	public int getAllColumnDefaultWidth() {
		return 20;
	}
}
