/*
 * Walks the columns of one row and builds, for each column, the context its value writer receives.
 * A null row makes every cell a header cell whose value is the column label. nextColumn must
 * return true before the current column or its context is read.
 */
package com.zoho.yali.component.table;

import com.zoho.yali.component.table.column.Column;
import com.zoho.yali.component.table.types.ColumnTransformerContext;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterates over the columns of the header, when the row is null, or of one data row.
 */
public class ColumnIterator {

	private final TableViewModel tableViewModel;
	private final Map<String, Object> row;
	private final Iterator<Column> columns;
	/**
	 * Null before the first nextColumn call and after the last column.
	 */
	private Column column;

	ColumnIterator(TableViewModel tableViewModel, Map<String, Object> row) {
		this.tableViewModel = tableViewModel;
		this.row = row;
		this.columns = tableViewModel.columns().iterator();
	}

	/**
	 * Returns false once the columns run out; the current column is then null.
	 */
	public boolean nextColumn() {
		column = columns.hasNext() ? columns.next() : null;
		return column != null;
	}

	public Column getColumn() {
		return column;
	}

	/**
	 * Requires a current column, otherwise this throws NullPointerException. A field missing from
	 * the row gives a null value.
	 */
	public ColumnTransformerContext transformerContext() {
		boolean header = row == null;
		return new ColumnTransformerContext(column.fieldName(), column.fieldType(),
				header ? column.label() : row.get(column.fieldName()), tableViewModel.viewContext(), header);
	}
}
