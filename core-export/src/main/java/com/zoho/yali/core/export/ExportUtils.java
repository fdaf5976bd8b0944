/*
 * Decides whether an export is password protected, from the password held in the view context.
 */
package com.zoho.yali.core.export;

import com.zoho.yali.core.view.ViewContext;

public class ExportUtils {

	public static boolean isExportPasswordProtected(ViewContext viewContext) {
		String password = getExportPassword(viewContext);
		// A null password and an empty one both mean no protection, so the export is written
		// unencrypted.
		return password != null && !password.isEmpty();
	}

	public static String getExportPassword(ViewContext viewContext) {
		return viewContext.exportPassword();
	}
}
