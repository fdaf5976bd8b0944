/**
 * Exports the config and date type packages and passes core view on to readers.
 */
module com.zoho.yali.core.types.config {
	requires transitive com.zoho.yali.core.view;

	exports com.zoho.yali.core.types.config;
	exports com.zoho.yali.core.types.date;
}
