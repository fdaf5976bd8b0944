/**
 * Exports the xlsx export package, and readers implicitly also read the view and POI modules.
 */
module com.zoho.yali.core.export.xlsx {
	requires transitive com.zoho.yali.core.view;
	requires transitive org.apache.poi.poi;
	requires transitive org.apache.poi.ooxml;

	exports com.zoho.yali.core.export.xlsx;
}
