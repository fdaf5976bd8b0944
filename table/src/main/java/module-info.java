/**
 * Exports the table package, and its readers also implicitly read the column module.
 */
module com.zoho.yali.component.table {
	requires transitive com.zoho.yali.component.table.column;

	exports com.zoho.yali.component.table;
}
