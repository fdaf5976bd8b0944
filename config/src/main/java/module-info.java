/**
 * Publishes the single config package to modules that require it.
 */
module com.zoho.yali.config {
	exports com.zoho.yali.config;
}
