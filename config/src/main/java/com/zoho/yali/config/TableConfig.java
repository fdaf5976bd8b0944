package com.zoho.yali.config;

import java.util.List;

/**
 * The configuration of a table view: the field names of its columns.
 */
public record TableConfig(List<String> columns) {
}
