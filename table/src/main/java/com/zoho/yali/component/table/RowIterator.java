/*
 * Walks a table's data rows, handing out a column iterator for the current row. Call nextRow
 * before columnIterator.
 */
package com.zoho.yali.component.table;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterates over the data rows of a table.
 */
public class RowIterator {

	private final TableViewModel tableViewModel;
	private final Iterator<Map<String, Object>> rows;
	/**
	 * Null before the first nextRow call and after the last row.
	 */
	private Map<String, Object> row;

	RowIterator(TableViewModel tableViewModel) {
		this.tableViewModel = tableViewModel;
		this.rows = tableViewModel.rows().iterator();
	}

	public boolean nextRow() {
		row = rows.hasNext() ? rows.next() : null;
		return row != null;
	}

	/**
	 * If no row is current, the null row makes the returned iterator produce header cells instead
	 * of data cells.
	 */
	public ColumnIterator columnIterator() {
		return new ColumnIterator(tableViewModel, row);
	}
}
