/*
 * Fills one header or data cell with a column value and styles it from the column theme. The cell
 * comes from the context attribute "Cell" and the workbook from the XLSX writer context, both set
 * by the table writer before each call. The theme is resolved once per writer instance and reused
 * for every later cell.
 */
package com.zoho.yali.component.table.export.xlsx.column;

import com.zoho.yali.component.table.types.ColumnTransformerContext;
import com.zoho.yali.component.table.types.TableTypeValueWriter;
import com.zoho.yali.core.export.xlsx.XLSXWriterContext;
import com.zoho.yali.core.types.config.DateTypeConfig;
import com.zoho.yali.core.types.date.DateTypeUtil;
import com.zoho.yali.core.view.Theme;
import com.zoho.yali.core.view.model.VMWriterContext;

import java.io.OutputStream;
import java.util.Optional;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.xssf.streaming.SXSSFCell;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * Writes header and data cells as text, a number or boolean field's value in a cell of its type,
 * and applies the column theme's styles.
 */
public class SimpleColumnXLSXWriter extends TableTypeValueWriter {

	/**
	 * Once set, this theme is returned for every later call on the instance, whatever field type
	 * later contexts carry; with no field theme the default column theme is used.
	 */
	XLSXColumnTheme theme = null;
	protected XLSXColumnTheme getColumnTheme(ColumnTransformerContext transformerContext) {
		if(theme==null) {
			Optional<Theme> optionalTheme = transformerContext.fieldType().theme();
			theme = (XLSXColumnTheme) optionalTheme.orElse(new YaliXLSXColumnTheme());
		}
		return theme;
	}

	@Override
	protected void writeForHeader(ColumnTransformerContext transformerContext, VMWriterContext context,
			OutputStream outputStream) {
		SXSSFCell cell = (SXSSFCell) context.get("Cell");
		SXSSFWorkbook workbook = ((XLSXWriterContext) context).xssfWorkbook();
		Object value = transformerContext.transformedValue();
		// A null header becomes a blank cell; any other value is stored as text.
		if(value==null)
			cell.setCellType(CellType.BLANK);
		else
			cell.setCellType(CellType.STRING);
			
		// An exception value shows its message in place of a value.
		if (value instanceof Exception) {
			cell.setCellValue(((Exception) value).getMessage());
		} else if (value != null) {
			cell.setCellValue(String.valueOf(value));
		}
		XLSXColumnTheme theme =  getColumnTheme(transformerContext);

		// The header style is derived from the column style; the default theme ignores it and
		// returns one shared bold style.
		cell.setCellStyle(theme.getHeaderCellStyle(transformerContext, workbook,
				theme.getColumnStyle(transformerContext, workbook)));
	}
	@Override
	protected void writeForCell(ColumnTransformerContext transformerContext, VMWriterContext context,
			OutputStream outputStream) {
		SXSSFCell cell = (SXSSFCell) context.get("Cell");
		SXSSFWorkbook workbook = ((XLSXWriterContext) context).xssfWorkbook();
		Object  value = transformerContext.transformedValue();
		XLSXColumnTheme theme =  getColumnTheme(transformerContext);
		// The style is set before setCellFormat, so a date format is applied to this theme style,
		// which is shared by every cell given that style.
		cell.setCellStyle(theme.getDataCellStyle(transformerContext, workbook,
				theme.getColumnStyle(transformerContext, workbook)));
		if(value instanceof Exception) {
			cell.setCellType(CellType.STRING);
			cell.setCellValue(((Exception) value).getMessage());
		}else {
			// Sets the cell type before the value. A number or boolean is written as such in a cell of
			// its type, any other value as a string.
			setCellFormat(transformerContext, cell);
			String valueToWrite = value==null?"":value.toString();
			// Example: Integer 5 in a "number" column is stored as numeric 5.0, while in a
			// "string" column it is stored as the text "5"; null becomes an empty string.
			if (value instanceof Number && cell.getCellType() == CellType.NUMERIC)
				cell.setCellValue(((Number) value).doubleValue());
			else if (value instanceof Boolean && cell.getCellType() == CellType.BOOLEAN)
				cell.setCellValue((Boolean) value);
			else
				cell.setCellValue(valueToWrite);
		}
	}
	/**
	 * Maps the field type name to a cell type; for "date" the cell type is left alone and a data
	 * format built from the render or locale pattern is set on the cell's current style.
	 */
	protected void setCellFormat(ColumnTransformerContext ctx, SXSSFCell cell) {
		String typeName = ctx.fieldType().name();
		switch(typeName) {
		case "number":
			cell.setCellType(CellType.NUMERIC);
			break;
		case "date":
			String datePattern = DateTypeUtil.getRenderOrLocalePattern((DateTypeConfig) ctx.fieldType().config());
			cell.getCellStyle().setDataFormat(cell.getSheet().getWorkbook().getCreationHelper().createDataFormat()
					.getFormat(datePattern));
			break;
		case "boolean":
			cell.setCellType(CellType.BOOLEAN);
			break;
		// "string", "currency" and any unrecognised type name all become string cells.
		case "string":
		case "currency":
		default:
			cell.setCellType(CellType.STRING);
			break;
		}
	}

}
