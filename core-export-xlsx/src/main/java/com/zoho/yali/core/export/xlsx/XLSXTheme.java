package com.zoho.yali.core.export.xlsx;

import com.zoho.yali.core.view.Theme;

/**
 * The theme of a view exported as XLSX.
 */
public interface XLSXTheme extends Theme {
	/**
	 * The default width of every column, in characters.
	 */
	public int getAllColumnDefaultWidth();
}
