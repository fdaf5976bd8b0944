/*
 * Default column theme, used when a field type has no theme of its own. It builds one style per
 * field name on first request and shares one plain font among them, and it builds a single bold
 * header style for all columns. Data cells take the column style unchanged. All of these are
 * cached on the instance and created in the workbook passed on the first request.
 */
package com.zoho.yali.component.table.export.xlsx.column;

import com.zoho.yali.component.table.types.ColumnTransformerContext;

import java.util.HashMap;
import java.util.Map;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;

public class YaliXLSXColumnTheme implements XLSXColumnTheme {

	/**
	 * Keyed by field name and created on first use, with capacity set to the configured table
	 * column count.
	 */
	private  Map<String, XSSFCellStyle> columnVsCellStyle;
	
	
	XSSFFont defaultColumnFont;
	XSSFCellStyle headerCellStyle;
	@Override
	public XSSFCellStyle getColumnStyle(ColumnTransformerContext ctx, SXSSFWorkbook workbook) {
		if(columnVsCellStyle == null) {
			columnVsCellStyle = new HashMap<String, XSSFCellStyle>(ctx.viewContext().viewConfig().table().columns().size());
		}
		// Repeated calls for the same field name return the same style object, so a format set on
		// it reaches every cell of that column.
		return columnVsCellStyle.computeIfAbsent(ctx.fieldName(), (k)->{
			XSSFCellStyle columnStyle = (XSSFCellStyle) workbook.createCellStyle();
			if(defaultColumnFont == null) {
				defaultColumnFont = (XSSFFont) workbook.createFont();
			}
			columnStyle.setFont(defaultColumnFont);
			return columnStyle;
		});
		
	}

	@Override
	public XSSFCellStyle getDataCellStyle(ColumnTransformerContext ctx, SXSSFWorkbook workbook,
			XSSFCellStyle columnStyle) {
		return columnStyle;
	}

	@Override
	public XSSFCellStyle getHeaderCellStyle(ColumnTransformerContext ctx, SXSSFWorkbook workbook,
			XSSFCellStyle columnStyle) {
		// One header style is returned for every column, whatever column style is passed.
		if(headerCellStyle!=null) return headerCellStyle;
		XSSFCellStyle headerCellStyle = (XSSFCellStyle) workbook.createCellStyle();
		XSSFFont font = (XSSFFont)workbook.createFont();
		font.setBold(true);
		headerCellStyle.setFont(font);
		this.headerCellStyle = headerCellStyle;
		return this.headerCellStyle;
	}

	@Override
	public int getDefaultColumnWidth() {
		return 10000;
	}
	

}
