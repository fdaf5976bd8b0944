package com.zoho.yali.core.types.config;

import com.zoho.yali.core.view.Theme;

import java.util.Optional;

/**
 * The type of a field: its name ("string", "number", "date", "boolean" or "currency"), its
 * configuration (a DateTypeConfig for dates) and its theme.
 */
public record FieldType(String name, Object config, Optional<Theme> theme) {
}
