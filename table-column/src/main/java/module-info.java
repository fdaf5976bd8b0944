/**
 * Exports the column and table type packages and transitively exposes the types config module.
 */
module com.zoho.yali.component.table.column {
	requires transitive com.zoho.yali.core.types.config;

	exports com.zoho.yali.component.table.column;
	exports com.zoho.yali.component.table.types;
}
