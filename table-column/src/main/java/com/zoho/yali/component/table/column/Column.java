package com.zoho.yali.component.table.column;

import com.zoho.yali.component.table.types.ColumnTransformerContext;
import com.zoho.yali.core.types.config.FieldType;
import com.zoho.yali.core.types.uicontrol.TypeValueWriter;
import com.zoho.yali.core.view.Theme;

import java.util.Optional;

/**
 * A column of a table: the field it shows, its header label, its type, its theme and the writer of
 * its cells.
 */
public record Column(String fieldName, String label, FieldType fieldType, Optional<Theme> theme,
		TypeValueWriter<ColumnTransformerContext> writer) {
}
