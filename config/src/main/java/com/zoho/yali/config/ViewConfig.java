package com.zoho.yali.config;

/**
 * The configuration of a view.
 */
public record ViewConfig(TableConfig table) {
}
