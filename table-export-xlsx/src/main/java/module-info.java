/**
 * Module for exporting a table as XLSX, using POI, the table component and the core export and
 * view modules; it exports the writer and column theme packages.
 */
module com.zoho.yali.component.table.export.xlsx {
	requires org.apache.poi.poi;
	requires org.apache.poi.ooxml;
	requires java.logging;
	requires com.zoho.yali.core.export;
	requires com.zoho.yali.component.table;
	requires com.zoho.yali.component.table.column;
	requires com.zoho.yali.core.view;
	requires com.zoho.yali.core.export.xlsx;
	requires com.zoho.yali.core.types.config;
	requires com.zoho.yali.config;

	exports com.zoho.yali.component.table.export.xlsx;
	exports com.zoho.yali.component.table.export.xlsx.column;
}
