/*
 * Declares lookups for a picture's byte stream and its extension, both keyed by a row id.
 */
package com.obbedor.core.service.widget;

import java.io.InputStream;

public interface IPictureService {

	public InputStream getPictrueInputStrem(String row_id);

	public String getPictureExt(String row_id);

	
}
