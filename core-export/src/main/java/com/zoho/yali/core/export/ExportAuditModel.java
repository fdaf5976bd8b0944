package com.zoho.yali.core.export;

import com.zoho.yali.core.view.ViewContext;

/**
 * What is audited of one export: when it started and ended, in milliseconds, and its view context.
 */
public record ExportAuditModel(long startTime, long endTime, ViewContext viewContext) {
}
