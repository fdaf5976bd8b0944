/*
 * Streams a table view model into an XLSX workbook through POI's streaming workbook, then writes
 * it to the output stream, encrypted when the export is password protected. write registers the
 * workbook on the writer context, creates one sheet, writes the header row at index 0 and then
 * data rows from index 1. Each cell is created here and published under the context attribute
 * "Cell", and the column's value writer then fills and styles it. On success the start and end
 * times are passed to the export audit.
 */
package com.zoho.yali.component.table.export.xlsx;

import com.zoho.yali.component.table.ColumnIterator;
import com.zoho.yali.component.table.RowIterator;
import com.zoho.yali.component.table.TableViewModel;
import com.zoho.yali.component.table.export.xlsx.column.XLSXColumnTheme;
import com.zoho.yali.core.export.ExportAuditModel;
import com.zoho.yali.core.export.ExportUtils;
import com.zoho.yali.core.export.PostExportHandler;
import com.zoho.yali.core.export.xlsx.XLSXTheme;
import com.zoho.yali.core.export.xlsx.XLSXUtil;
import com.zoho.yali.core.export.xlsx.XLSXWriterContext;
import com.zoho.yali.core.export.xlsx.YaliXLSXTheme;
import com.zoho.yali.core.i18n.I18NUtil;
import com.zoho.yali.core.types.uicontrol.TypeValueWriter;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.model.VMStreamingException;
import com.zoho.yali.core.view.model.VMWriterContext;
import com.zoho.yali.core.view.model.ViewModelWriter;

import java.io.OutputStream;

import org.apache.poi.poifs.crypt.CipherAlgorithm;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.EncryptionMode;
import org.apache.poi.poifs.crypt.HashAlgorithm;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xssf.streaming.SXSSFCell;
import org.apache.poi.xssf.streaming.SXSSFRow;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * This class iterates over the rows and columns of the view model and writes it
 * in XLSX format.
 */
public class TableXLSXWriter implements ViewModelWriter, PostExportHandler {

	@Override
	public void write(ViewModel viewModel, VMWriterContext context, OutputStream outputStream)
			throws VMStreamingException {
		long startTime = System.currentTimeMillis();
		// The streaming workbook keeps only a window of recent rows in memory and flushes older
		// rows to temporary files; dispose in the finally block removes those files.
		SXSSFWorkbook workbook = new SXSSFWorkbook(SXSSFWorkbook.DEFAULT_WINDOW_SIZE);
		// Both resources are closed on success and on failure, and dispose still runs after the
		// close.
		try (workbook;
				POIFSFileSystem poifsFileSystem = new POIFSFileSystem();) {
			TableViewModel tableViewModel = (TableViewModel) viewModel;
			XLSXWriterContext xlsxcontext = (XLSXWriterContext) context;
			// Column writers and themes fetch the workbook back from the context, so it has to be
			// set before any cell is written.
			xlsxcontext.xssfWorkbook(workbook);
			// Strips \ * / , : ? [ ] from the title, since POI's createSheet rejects most of these
			// in sheet names. The message lookup runs first, on the title as given.
			String viewTitle = I18NUtil.getMessage(tableViewModel.title()).replaceAll("[\\\\*/,:?\\[\\]]", "");
			SXSSFSheet sheet = workbook.createSheet(viewTitle);
			// A view without a theme falls back to the default theme; a present theme that is not
			// an XLSXTheme fails the cast and is reported through the catch below.
			XLSXTheme theme = (XLSXTheme) getTheme(viewModel).orElse(new YaliXLSXTheme());
			sheet.setDefaultColumnWidth(theme.getAllColumnDefaultWidth());
			// Headers go first because they occupy row 0 and data rows start at row 1.
			generateHeaders(tableViewModel, xlsxcontext, sheet, outputStream);
			generateRows(tableViewModel, xlsxcontext, sheet, outputStream);
			ViewContext viewContext = viewModel.viewContext();
			// When protected, the workbook is encrypted into the POIFS container and only that
			// container is written; otherwise the workbook is written directly.
			if (ExportUtils.isExportPasswordProtected(viewContext)) {
				XLSXUtil.encryptData(poifsFileSystem, workbook, ExportUtils.getExportPassword(viewContext),
						getXLSXEncryptionInfo());
				poifsFileSystem.writeFilesystem(outputStream);
			} else {
				workbook.write(outputStream);
			}

		} catch (Exception e) {
			// Any failure, including a failed cast or an I/O error, is wrapped with the view name.
			throw new VMStreamingException(
					"Problem occured while exporting the view '" + viewModel.viewName() + "' as xlsx", e);
		} finally {
			workbook.dispose();
		}
		// Reached only when no exception was thrown, so failed exports are not audited.
		long endTime = System.currentTimeMillis();
		auditExport(new ExportAuditModel(startTime, endTime, viewModel.viewContext()));
	}

	/**
	 * generate headers for columns by writing it into the OutputStream
	 * 
	 * @param tableViewModel
	 * @param writerContext
	 * @param sheet
	 * @param outputStream
	 * @throws VMStreamingException
	 */
	public void generateHeaders(TableViewModel tableViewModel, XLSXWriterContext writerContext, SXSSFSheet sheet,
			OutputStream outputStream) throws VMStreamingException {
		ColumnIterator columnIterator = tableViewModel.newHeaderIterator();
		SXSSFRow row = sheet.createRow(0);
		int columnPosition = 0;
		while (columnIterator.nextColumn()) {
			// The column theme's column style becomes the sheet default for that column index.
			if (columnIterator.getColumn().theme().isPresent())
				sheet.setDefaultColumnStyle(columnPosition,
						((XLSXColumnTheme) columnIterator.getColumn().theme().get())
								.getColumnStyle(columnIterator.transformerContext(), writerContext.xssfWorkbook()));
			SXSSFCell cell = row.createCell(columnPosition);
			// The writer reads its target cell from this attribute, which is overwritten for each
			// cell, so it must be set right before each write call.
			writerContext.addToAttributes("Cell", cell);
			TypeValueWriter columnWriter = columnIterator.getColumn().writer();
			columnWriter.write(columnIterator.transformerContext(), writerContext, outputStream);
			columnPosition++;
		}

	}

	/**
	 * generate data rows by writing it into the OutputStream
	 * 
	 * @param tableViewModel
	 * @param writerContext
	 * @param sheet
	 * @param outputStream
	 * @throws VMStreamingException
	 */
	public void generateRows(TableViewModel tableViewModel, XLSXWriterContext writerContext, SXSSFSheet sheet,
			OutputStream outputStream) throws VMStreamingException {
		RowIterator iterator = tableViewModel.rowIterator();
		// Row 0 holds the headers.
		int rowCursor = 1;
		while (iterator.nextRow()) {
			SXSSFRow row = sheet.createRow(rowCursor);
			ColumnIterator columnIterator = iterator.columnIterator();
			// Cells are placed by iteration order, so values line up under their headers only if
			// row and header iterators yield columns in the same order.
			int columnCursor = 0;
			while (columnIterator.nextColumn()) {
				SXSSFCell cell = row.createCell(columnCursor);
				writerContext.addToAttributes("Cell", cell);
				TypeValueWriter columnWriter = columnIterator.getColumn().writer();
				columnWriter.write(columnIterator.transformerContext(), writerContext, outputStream);
				columnCursor++;
			}

			rowCursor++;
		}
	}

	/**
	 * Returns the encryption information for the workbook
	 * 
	 * @return
	 */
	protected EncryptionInfo getXLSXEncryptionInfo() {
		// Agile encryption with AES-256 and SHA-512, using the cipher's default key and block
		// sizes; subclasses can override this.
		return new EncryptionInfo(EncryptionMode.agile, CipherAlgorithm.aes256, HashAlgorithm.sha512,
				CipherAlgorithm.aes256.defaultKeySize, CipherAlgorithm.aes256.blockSize, null);
	}

}
