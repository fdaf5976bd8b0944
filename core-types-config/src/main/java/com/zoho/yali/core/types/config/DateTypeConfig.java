package com.zoho.yali.core.types.config;

import java.util.Locale;

/**
 * The configuration of a date field. The render pattern may be null.
 */
public record DateTypeConfig(String renderPattern, Locale locale) {
}
