/*
 * Routes each cell of a table column to header or data writing, based on the header flag of its
 * transformer context. Subclasses implement both halves.
 */
package com.zoho.yali.component.table.types;

import com.zoho.yali.core.types.uicontrol.TypeValueWriter;
import com.zoho.yali.core.view.model.VMWriterContext;

import java.io.OutputStream;

/**
 * Writes the header and data cells of a table column.
 */
public abstract class TableTypeValueWriter implements TypeValueWriter<ColumnTransformerContext> {

	/**
	 * This override declares no VMStreamingException, so callers through this type need not handle
	 * it. The header flag selects the method: the header row goes to writeForHeader and every data
	 * row goes to writeForCell.
	 */
	@Override
	public void write(ColumnTransformerContext transformerContext, VMWriterContext context,
			OutputStream outputStream) {
		if (transformerContext.header())
			writeForHeader(transformerContext, context, outputStream);
		else
			writeForCell(transformerContext, context, outputStream);
	}

	protected abstract void writeForHeader(ColumnTransformerContext transformerContext, VMWriterContext context,
			OutputStream outputStream);

	protected abstract void writeForCell(ColumnTransformerContext transformerContext, VMWriterContext context,
			OutputStream outputStream);
}
