package com.zoho.yali.component.table.types;

import com.zoho.yali.core.types.config.FieldType;
import com.zoho.yali.core.view.ViewContext;

/**
 * One cell of a column. The transformed value is the header label on the header row and the row's
 * value for the field on data rows.
 */
public record ColumnTransformerContext(String fieldName, FieldType fieldType, Object transformedValue,
		ViewContext viewContext, boolean header) {
}
