/**
 * Exports the export package and passes only view on to readers, while logging stays internal.
 */
module com.zoho.yali.core.export {
	requires transitive com.zoho.yali.core.view;
	requires java.logging;

	exports com.zoho.yali.core.export;
}
