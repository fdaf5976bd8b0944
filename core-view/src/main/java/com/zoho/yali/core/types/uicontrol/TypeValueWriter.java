/*
 * Declares the writer of a single value, which receives a transformer context describing it, the
 * shared writer context and the output stream.
 */
package com.zoho.yali.core.types.uicontrol;

import com.zoho.yali.core.view.model.VMStreamingException;
import com.zoho.yali.core.view.model.VMWriterContext;

import java.io.OutputStream;

/**
 * Writes one value, described by its transformer context.
 */
public interface TypeValueWriter<T> {
	public void write(T transformerContext, VMWriterContext context, OutputStream outputStream)
			throws VMStreamingException;
}
