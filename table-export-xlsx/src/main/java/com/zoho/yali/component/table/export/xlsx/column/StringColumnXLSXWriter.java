/*
 * Writes a data cell whose transformed value is a map, joining its prefix text, value and suffix
 * text into one string; header writing and cell typing come from the parent class.
 */
package com.zoho.yali.component.table.export.xlsx.column;

import com.zoho.yali.component.table.types.ColumnTransformerContext;
import com.zoho.yali.core.export.xlsx.XLSXWriterContext;
import com.zoho.yali.core.view.model.VMWriterContext;

import java.io.OutputStream;
import java.util.Map;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.xssf.streaming.SXSSFCell;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

public class StringColumnXLSXWriter extends SimpleColumnXLSXWriter {
	
	@Override
	protected void writeForCell(ColumnTransformerContext transformerContext, VMWriterContext context,
			OutputStream outputStream) {
		SXSSFCell cell = (SXSSFCell) context.get("Cell");
		Object  value = transformerContext.transformedValue();
		if(value instanceof Exception) {
			cell.setCellType(CellType.STRING);
			cell.setCellValue(((Exception) value).getMessage());
		}else {
			setCellFormat(transformerContext, cell);
			// Any non-exception value must be a map here, otherwise the cast fails.
			Map<String, Object> props = (Map<String, Object>) transformerContext.transformedValue();
			StringBuilder stringBuilder = new StringBuilder();
			Object prefixText = props.get("PREFIX_TEXT");
			Object colValue = props.get("VALUE");
			Object suffixText = props.get("SUFFIX_TEXT");
			// Example: PREFIX_TEXT "$", VALUE 12 and no SUFFIX_TEXT give "$12"; a missing VALUE
			// adds nothing between prefix and suffix.
			if(prefixText!=null) {
				stringBuilder.append(prefixText);
			}
			stringBuilder.append(colValue==null?"":colValue);
			if(suffixText!=null) {
				stringBuilder.append(suffixText);
			}
			cell.setCellValue(stringBuilder.toString());
		}
		// The style is set last here, so setCellFormat above acts on the style the cell had before
		// this one.
		XLSXColumnTheme theme =  getColumnTheme(transformerContext);
		SXSSFWorkbook workbook = ((XLSXWriterContext) context).xssfWorkbook();
		cell.setCellStyle(theme.getDataCellStyle(transformerContext, workbook,
				theme.getColumnStyle(transformerContext, workbook)));
	}
}
