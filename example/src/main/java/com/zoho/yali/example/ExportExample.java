/*
 * Builds an orders table of four typed columns and three rows and writes it as XLSX to the file
 * named by the first argument. The rows and columns are wrapped in a TableViewModel whose
 * ViewContext carries the optional password. TableXLSXWriter then streams the workbook into the
 * file, using a fresh XLSXWriterContext.
 */
package com.zoho.yali.example;

import com.zoho.yali.component.table.TableViewModel;
import com.zoho.yali.component.table.column.Column;
import com.zoho.yali.component.table.export.xlsx.TableXLSXWriter;
import com.zoho.yali.component.table.export.xlsx.column.SimpleColumnXLSXWriter;
import com.zoho.yali.component.table.export.xlsx.column.StringColumnXLSXWriter;
import com.zoho.yali.config.TableConfig;
import com.zoho.yali.config.ViewConfig;
import com.zoho.yali.core.export.xlsx.XLSXWriterContext;
import com.zoho.yali.core.types.config.DateTypeConfig;
import com.zoho.yali.core.types.config.FieldType;
import com.zoho.yali.core.view.ViewContext;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

/**
 * Exports a small table of orders to the file named by the first argument, protected by the second
 * argument when it is given.
 */
public class ExportExample {

	/**
	 * args[0] is required: without it the array access throws ArrayIndexOutOfBoundsException once
	 * the file stream is opened.
	 */
	public static void main(String[] args) throws Exception {
		// One string type, with no config and no theme, is shared by the product and price
		// columns.
		FieldType string = new FieldType("string", null, Optional.empty());
		// The date column's pattern matches the texts in the rows. Price uses
		// StringColumnXLSXWriter because its values are maps of prefix, value and suffix, which
		// the tests expect to be joined into one text.
		List<Column> columns = List.of(
				new Column("product", "Product", string, Optional.empty(), new SimpleColumnXLSXWriter()),
				new Column("quantity", "Quantity", new FieldType("number", null, Optional.empty()), Optional.empty(),
						new SimpleColumnXLSXWriter()),
				new Column("ordered", "Ordered on",
						new FieldType("date", new DateTypeConfig("dd MMM yyyy", Locale.UK), Optional.empty()),
						Optional.empty(), new SimpleColumnXLSXWriter()),
				new Column("price", "Price", string, Optional.empty(), new StringColumnXLSXWriter()));
		// Map.of rejects null values, so a missing value has to be left out of the map rather than
		// set to null.
		List<Map<String, Object>> rows = List.of(
				Map.of("product", "Pen", "quantity", 10, "ordered", "02 Dec 2026",
						"price", Map.of("PREFIX_TEXT", "$", "VALUE", 1.5, "SUFFIX_TEXT", " USD")),
				Map.of("product", "Notebook", "quantity", 4, "ordered", "09 Dec 2026",
						"price", Map.of("PREFIX_TEXT", "$", "VALUE", 3, "SUFFIX_TEXT", " USD")),
				// No quantity: its cell is left empty.
				Map.of("product", "Stapler", "ordered", "15 Dec 2026",
						"price", Map.of("PREFIX_TEXT", "$", "VALUE", 7.25, "SUFFIX_TEXT", " USD")));
		// The configured field names follow the same order as the columns.
		ViewConfig viewConfig = new ViewConfig(new TableConfig(List.of("product", "quantity", "ordered", "price")));
		// With no second argument the password is null, so the export is not protected.
		ViewContext viewContext = new ViewContext(viewConfig, args.length > 1 ? args[1] : null);
		// try-with-resources closes the file even when the write throws.
		try (OutputStream outputStream = new FileOutputStream(args[0])) {
			new TableXLSXWriter().write(
					new TableViewModel("orders", "orders", viewContext, Optional.empty(), columns, rows),
					new XLSXWriterContext(), outputStream);
		}
	}
}
