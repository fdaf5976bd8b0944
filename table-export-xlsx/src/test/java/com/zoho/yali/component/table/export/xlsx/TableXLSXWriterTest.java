/*
 * Tests the table XLSX export end to end. Each test writes a TableViewModel into a byte array and
 * reads it back with POI, then checks sheet names, widths, styles, cell texts, encryption, cleanup
 * of temporary sheet files and auditing. A writer subclass records audits instead of handling them
 * the inherited way, so tests can count and inspect them.
 */
package com.zoho.yali.component.table.export.xlsx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zoho.yali.component.table.TableViewModel;
import com.zoho.yali.component.table.column.Column;
import com.zoho.yali.component.table.export.xlsx.column.SimpleColumnXLSXWriter;
import com.zoho.yali.component.table.export.xlsx.column.StringColumnXLSXWriter;
import com.zoho.yali.component.table.export.xlsx.column.YaliXLSXColumnTheme;
import com.zoho.yali.config.TableConfig;
import com.zoho.yali.config.ViewConfig;
import com.zoho.yali.core.export.ExportAuditModel;
import com.zoho.yali.core.export.xlsx.XLSXTheme;
import com.zoho.yali.core.export.xlsx.XLSXWriterContext;
import com.zoho.yali.core.types.config.DateTypeConfig;
import com.zoho.yali.core.types.config.FieldType;
import com.zoho.yali.core.view.Theme;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.model.VMStreamingException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

class TableXLSXWriterTest {

	/**
	 * A shared string type with no config and no theme.
	 */
	private static final FieldType STRING = new FieldType("string", null, Optional.empty());

	/**
	 * JUnit creates a new test instance for each test method by default, so this list starts empty
	 * in every test.
	 */
	private final List<ExportAuditModel> audits = new ArrayList<>();

	/**
	 * Overrides auditExport so each audit model is kept in the list for the assertions instead of
	 * going through the inherited handling.
	 */
	private final TableXLSXWriter writer = new TableXLSXWriter() {
		@Override
		public void auditExport(ExportAuditModel model) {
			audits.add(model);
		}
	};

	/**
	 * Builds a plain, unthemed column whose label is the upper-cased field name, for example
	 * "name" gives "NAME".
	 */
	private static Column column(String fieldName, FieldType type) {
		return new Column(fieldName, fieldName.toUpperCase(), type, Optional.empty(), new SimpleColumnXLSXWriter());
	}

	/**
	 * The table config lists the columns' field names in column order. The view name is fixed, so
	 * only the title can affect the sheet name.
	 */
	private static TableViewModel table(String title, String password, Optional<Theme> theme, List<Column> columns,
			List<Map<String, Object>> rows) {
		ViewConfig config = new ViewConfig(new TableConfig(columns.stream().map(Column::fieldName).toList()));
		return new TableViewModel("orders-view", title, new ViewContext(config, password), theme, columns, rows);
	}

	/**
	 * A single "id" column with one row whose value is the Integer 1, which is expected to be read
	 * back as the text "1".
	 */
	private static TableViewModel idTable(String password) {
		return table("orders", password, Optional.empty(), List.of(column("id", STRING)), List.of(Map.of("id", 1)));
	}

	/**
	 * Every export gets its own writer context, so no workbook or attribute is carried over
	 * between exports.
	 */
	private byte[] export(ViewModel viewModel) throws VMStreamingException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		writer.write(viewModel, new XLSXWriterContext(), outputStream);
		return outputStream.toByteArray();
	}

	/**
	 * Reading with XSSFWorkbook only works on unencrypted output, so encrypted bytes are opened
	 * with WorkbookFactory instead.
	 */
	private static Sheet read(byte[] bytes) throws IOException {
		return new XSSFWorkbook(new ByteArrayInputStream(bytes)).getSheetAt(0);
	}

	private static String text(Sheet sheet, int row, int column) {
		return sheet.getRow(row).getCell(column).getStringCellValue();
	}

	/**
	 * Counts POI's streaming temporary files. File.list returns null when the directory does not
	 * exist, and that counts as zero.
	 */
	private static int sheetTempFiles() {
		String[] names = new File(System.getProperty("java.io.tmpdir"), "poifiles")
				.list((dir, name) -> name.startsWith("poi-sxssf"));
		return names == null ? 0 : names.length;
	}

	@Test
	void plainExportWritesTitledSheetHeaderAndRows() throws Exception {
		List<Column> columns = List.of(
				new Column("id", "Id", STRING, Optional.of(new YaliXLSXColumnTheme()), new SimpleColumnXLSXWriter()),
				column("name", STRING));
		Sheet sheet = read(export(table("orders.due", null, Optional.empty(), columns,
				List.of(Map.of("name", "Ann", "id", 1), Map.of("id", 2, "name", "Bob")))));
		// The sheet name is expected to come from the title, resolved to a message, not from the
		// view name.
		assertEquals("Orders due this week", sheet.getSheetName());
		// With no view theme, the default width is expected to be 20.
		assertEquals(20, sheet.getDefaultColumnWidth());
		assertEquals(List.of("Id", "NAME", "1", "Ann", "2", "Bob"), List.of(text(sheet, 0, 0), text(sheet, 0, 1),
				text(sheet, 1, 0), text(sheet, 1, 1), text(sheet, 2, 0), text(sheet, 2, 1)));
		// The header cell of an unthemed column is expected to be bold.
		assertTrue(((XSSFCellStyle) sheet.getRow(0).getCell(1).getCellStyle()).getFont().getBold());
		// Only the themed "id" column is expected to get a column style other than the default one
		// at index 0.
		assertNotEquals(0, sheet.getColumnStyle(0).getIndex());
		assertEquals(0, sheet.getColumnStyle(1).getIndex());

		// XLSXTheme has a single abstract method, so a lambda can supply a width of 7.
		XLSXTheme theme = () -> 7;
		sheet = read(export(table("Q1, 2026", null, Optional.of(theme), columns, List.of())));
		// The comma in the title is expected to be dropped from the sheet name.
		assertEquals("Q1 2026", sheet.getSheetName());
		assertEquals(7, sheet.getDefaultColumnWidth());
	}

	@Test
	void columnWritersWriteTextMessagesDateFormatsAndJoinedParts() throws Exception {
		List<Column> columns = List.of(column("note", STRING),
				column("due", new FieldType("date", new DateTypeConfig("dd/MM/yyyy", Locale.UK), Optional.empty())),
				column("shipped", new FieldType("date", new DateTypeConfig(null, Locale.US), Optional.empty())),
				new Column("price", "Price", STRING, Optional.empty(), new StringColumnXLSXWriter()));
		// The note is an exception, the second row lacks most fields, and its price map has only a
		// value.
		Sheet sheet = read(export(table("orders", null, Optional.empty(), columns, List.of(
				Map.of("note", new IllegalStateException("no note"), "due", "15/12/2026",
						"price", Map.of("PREFIX_TEXT", "$", "VALUE", 12, "SUFFIX_TEXT", " USD")),
				Map.of("price", Map.of("VALUE", 5))))));
		// An exception value is expected to be written as its message, and a missing value as an
		// empty string.
		assertEquals("no note", text(sheet, 1, 0));
		assertEquals("", text(sheet, 2, 0));
		assertEquals("15/12/2026", text(sheet, 1, 1));
		// A configured render pattern is expected both as the cell's data format and as the way
		// the text is kept.
		assertEquals("dd/MM/yyyy", sheet.getRow(1).getCell(1).getCellStyle().getDataFormatString());
		// With no pattern, Locale.US falls back to its short date pattern from DateTypeUtil.
		assertEquals("M/d/yy", sheet.getRow(1).getCell(2).getCellStyle().getDataFormatString());
		// The price parts are expected to be joined as prefix, value and suffix, so "$", 12 and "
		// USD" give "$12 USD"; a value alone gives "5".
		assertEquals("$12 USD", text(sheet, 1, 3));
		assertEquals("5", text(sheet, 2, 3));
	}

	@Test
	void passwordExportOpensOnlyWithThatPassword() throws Exception {
		// The count before the export lets the test check that the export leaves no streaming
		// temporary file behind.
		int tempFiles = sheetTempFiles();
		byte[] bytes = export(idTable("secret"));
		assertEquals(tempFiles, sheetTempFiles());
		assertEquals("1", WorkbookFactory.create(new ByteArrayInputStream(bytes), "secret").getSheetAt(0).getRow(1)
				.getCell(0).getStringCellValue());
		// A wrong password is expected to fail with EncryptedDocumentException.
		assertThrows(EncryptedDocumentException.class,
				() -> WorkbookFactory.create(new ByteArrayInputStream(bytes), "wrong"));
		// An empty password counts as unprotected, so the output opens without a password.
		assertEquals("1", text(read(export(idTable(""))), 1, 0));
	}

	@Test
	void successfulExportIsAudited() throws Exception {
		TableViewModel table = idTable(null);
		export(table);
		// Exactly one audit is expected for one export, with start no later than end and the
		// view's own context.
		assertEquals(1, audits.size());
		assertTrue(audits.get(0).startTime() <= audits.get(0).endTime());
		assertSame(table.viewContext(), audits.get(0).viewContext());
	}

	@Test
	void failedExportThrowsNamingTheViewAndIsNotAudited() {
		// This view model is not a table and has no context, so the export is expected to fail.
		ViewModel chart = new ViewModel() {
			public String viewName() {
				return "chart-view";
			}

			public ViewContext viewContext() {
				return null;
			}

			public Optional<Theme> theme() {
				return Optional.empty();
			}
		};
		// The failure message is expected to name the view, here "chart-view".
		assertTrue(assertThrows(VMStreamingException.class, () -> export(chart)).getMessage().contains("chart-view"));
		// StringColumnXLSXWriter gets a plain number instead of a map of parts, so this export is
		// expected to fail part-way.
		List<Column> columns = List.of(new Column("price", "Price", STRING, Optional.empty(), new StringColumnXLSXWriter()));
		int tempFiles = sheetTempFiles();
		assertThrows(VMStreamingException.class,
				() -> export(table("orders", null, Optional.empty(), columns, List.of(Map.of("price", 12)))));
		// Even a failed export is expected to remove its temporary files and to record no audit.
		assertEquals(tempFiles, sheetTempFiles());
		assertTrue(audits.isEmpty());
	}
}
