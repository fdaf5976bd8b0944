/*
 * Describes a view to be written: its name, its request context and an optional theme.
 */
package com.zoho.yali.core.view;

import java.util.Optional;

/**
 * The data of a view, ready to be written.
 */
public interface ViewModel {
	public String viewName();

	public ViewContext viewContext();

	public Optional<Theme> theme();
}
