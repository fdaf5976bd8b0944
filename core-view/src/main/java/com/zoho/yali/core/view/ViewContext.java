package com.zoho.yali.core.view;

import com.zoho.yali.config.ViewConfig;

/**
 * The context of one view request. The export password is null when the export is not protected.
 */
public record ViewContext(ViewConfig viewConfig, String exportPassword) {
}
