/*
 * Style contract for XLSX column writers: a per-column style comes first, and the header and data
 * cell styles are derived from it.
 */
package com.zoho.yali.component.table.export.xlsx.column;

import com.zoho.yali.component.table.types.ColumnTransformerContext;
import com.zoho.yali.core.view.Theme;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;

public interface XLSXColumnTheme extends Theme{
	public XSSFCellStyle getColumnStyle(ColumnTransformerContext ctx, SXSSFWorkbook workbook);
	
	/**
	 * columnStyle is the value getColumnStyle returned for the same context.
	 */
	public XSSFCellStyle getDataCellStyle(ColumnTransformerContext ctx, SXSSFWorkbook workbook, XSSFCellStyle columnStyle);
	
	public XSSFCellStyle getHeaderCellStyle(ColumnTransformerContext ctx, SXSSFWorkbook workbook, XSSFCellStyle columnStyle);
	
	public int getDefaultColumnWidth();
}
