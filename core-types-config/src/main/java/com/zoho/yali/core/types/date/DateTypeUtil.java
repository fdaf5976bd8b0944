/*
 * Picks the pattern a date field is rendered with: the configured pattern when there is one,
 * otherwise the locale's short date pattern.
 */
package com.zoho.yali.core.types.date;

import com.zoho.yali.core.types.config.DateTypeConfig;

import java.time.chrono.IsoChronology;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;

public class DateTypeUtil {

	/**
	 * Returns the render pattern when set, else the locale's short date pattern.
	 */
	public static String getRenderOrLocalePattern(DateTypeConfig config) {
		if (config.renderPattern() != null)
			return config.renderPattern();
		// Passing null as the time style asks for a date-only pattern; for Locale.US the test
		// expects "M/d/yy".
		return DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT, null, IsoChronology.INSTANCE,
				config.locale());
	}
}
