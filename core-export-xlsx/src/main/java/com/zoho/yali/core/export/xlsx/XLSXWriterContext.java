/*
 * Extends the shared writer context with the streaming workbook, so every column writer of one
 * export reaches the same workbook.
 */
package com.zoho.yali.core.export.xlsx;

import com.zoho.yali.core.view.model.VMWriterContext;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * The writer context of an XLSX export, holding the workbook being written.
 */
public class XLSXWriterContext extends VMWriterContext {

	/**
	 * Stays null until the setter is called, so readers must not use it before the workbook is
	 * created.
	 */
	private SXSSFWorkbook xssfWorkbook;

	public SXSSFWorkbook xssfWorkbook() {
		return xssfWorkbook;
	}

	public void xssfWorkbook(SXSSFWorkbook xssfWorkbook) {
		this.xssfWorkbook = xssfWorkbook;
	}
}
