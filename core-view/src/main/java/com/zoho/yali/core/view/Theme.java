package com.zoho.yali.core.view;

/**
 * Marks a theme of a view, a column or a field type.
 */
public interface Theme {
}
