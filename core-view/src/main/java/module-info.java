/**
 * Exports four packages and makes config readable to every module requiring this one.
 */
module com.zoho.yali.core.view {
	requires transitive com.zoho.yali.config;

	exports com.zoho.yali.core.view;
	exports com.zoho.yali.core.view.model;
	exports com.zoho.yali.core.i18n;
	exports com.zoho.yali.core.types.uicontrol;
}
