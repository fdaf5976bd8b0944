/*
 * Runs after an export: by default it logs how long the export took, from the audit model's times.
 */
package com.zoho.yali.core.export;

import java.util.logging.Logger;

/**
 * Runs after an export has been written.
 */
public interface PostExportHandler {

	/**
	 * Duration is end minus start in milliseconds; a start of 1000 and an end of 1250 log "Export
	 * finished in 250 ms".
	 */
	public default void auditExport(ExportAuditModel model) {
		Logger.getLogger(PostExportHandler.class.getName())
				.info("Export finished in " + (model.endTime() - model.startTime()) + " ms");
	}
}
