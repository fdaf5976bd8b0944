/*
 * Declares how a view model is written in one format into a stream, with the theme taken from the
 * model by default.
 */
package com.zoho.yali.core.view.model;

import com.zoho.yali.core.view.Theme;
import com.zoho.yali.core.view.ViewModel;

import java.io.OutputStream;
import java.util.Optional;

/**
 * Writes a view model in one format.
 */
public interface ViewModelWriter {
	public void write(ViewModel viewModel, VMWriterContext context, OutputStream outputStream)
			throws VMStreamingException;

	/**
	 * Implementors may override this to choose a theme other than the model's own.
	 */
	public default Optional<Theme> getTheme(ViewModel viewModel) {
		return viewModel.theme();
	}
}
