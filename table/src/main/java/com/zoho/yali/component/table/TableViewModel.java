/*
 * Holds a table view's columns and rows and creates the iterators that writers use to walk first
 * the header, then each row's cells.
 */
package com.zoho.yali.component.table;

import com.zoho.yali.component.table.column.Column;
import com.zoho.yali.core.view.Theme;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * A table view: its columns in order and its rows, each mapping a field name to its value.
 */
public record TableViewModel(String viewName, String title, ViewContext viewContext, Optional<Theme> theme,
		List<Column> columns, List<Map<String, Object>> rows) implements ViewModel {

	/**
	 * A null row marks every cell of this iterator as a header cell carrying the column label.
	 */
	public ColumnIterator newHeaderIterator() {
		return new ColumnIterator(this, null);
	}

	/**
	 * Each call starts a new pass from the first row.
	 */
	public RowIterator rowIterator() {
		return new RowIterator(this);
	}
}
