/*
 * Reads picture rows by ROW_ID through named SQL queries on the injected DAO service. It returns
 * either the stored extension or the first non-null binary content, copied into memory and wrapped
 * as a stream. Any failure is printed and becomes a null result, so callers must handle null from
 * both methods.
 */
package com.obbedor.core.service.widget.impl;

import com.obbedor.common.utils.StringUtils;
import com.obbedor.core.service.IDaoService;
import com.obbedor.core.service.widget.IPictureService;
import com.obbedor.example.domain.hibernate.dv.TilingPictureView;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Blob;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureServiceImpl implements IPictureService {

	/**
	 * Must be set before either lookup runs, because both dereference it.
	 */
	private IDaoService daoService;

	public IDaoService getDaoService() {
		return daoService;
	}

	public void setDaoService(IDaoService daoService) {
		this.daoService = daoService;
	}

	@Override
	public String getPictureExt(String row_id) {
		String pic_ext = null;
		try {

			Map<String, Object> param = new HashMap<String, Object>();
			param.put("ROW_ID", row_id);
			List<TilingPictureView> pics = daoService.findEntityByNamedSQLQuery(
					"com.obbedor.example.domain.hibernate.dv.queryTilingPictureView_picextt", param);
			// Returns null when the helper reports the result list as empty.
			if (!StringUtils.isNotEmpty(pics)) {
				return null;
			}
			// Only the first row's extension is used; any further rows are ignored.
			pic_ext = pics.get(0).getPicExt();
		} catch (Exception e) {
			System.err.println("getPictureExt  = " + e.getMessage());
		}

		return pic_ext;
	}

	@Override
	public InputStream getPictrueInputStrem(String row_id) {
		InputStream inputStream = null;
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ROW_ID", row_id);
			List<TilingPictureView> pics = daoService.findEntityByNamedSQLQuery(
					"com.obbedor.example.domain.hibernate.dv.queryTilingPictureView_one", params);
			if (pics == null || pics.size() <= 0) {
				return null;
			}
			TilingPictureView obj = null;
			// Rows without content are skipped; the first row with a blob wins.
			for (TilingPictureView o : pics) {
				if (o.getFcontent() != null) {
					obj = o;
					break;
				}
			}

			if (obj == null) {
				return null;
			}
			Blob blob = obj.getFcontent();
			// The blob is copied fully into a byte array, so the returned stream never reads from
			// the blob after this method returns.
			inputStream = new ByteArrayInputStream(blobToBytes(blob));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return inputStream;
	}

	/**
	 * Sizes the array from blob.length() cast to int, then fills it from the blob's binary stream.
	 * If reading fails partway, the partly filled array is returned. If it fails before
	 * allocation, null is returned.
	 */
	private static byte[] blobToBytes(Blob blob) {
		BufferedInputStream is = null;
		byte[] bytes = null;
		try {
			is = new BufferedInputStream(blob.getBinaryStream());
			bytes = new byte[(int) blob.length()];
			int len = bytes.length;
			int offset = 0;
			int read = 0;

			// read may return fewer bytes than asked, so the loop keeps filling from offset until
			// len bytes are in or read returns -1; a 10-byte blob read as 6 then 4 ends with
			// offset 10.
			while ((offset < len) && ((read = is.read(bytes, offset, len - offset)) >= 0)) {
				offset += read;
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The stream is closed here even when reading threw.
			try {
				if (is != null) {
					is.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return bytes;
	}

}
