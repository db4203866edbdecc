/*
 * Serializes a list of dictionary codes to JSON array text using default json-lib settings. A null
 * list yields null instead of an empty buffer.
 */
package com.obbedor.core.web.widget.action;

import com.obbedor.example.domain.hibernate.hbm.TxDictionaryCode;

import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JsonConfig;

public class JsonUtil {
	
	
	public static StringBuffer list2Json(List<TxDictionaryCode> selectList) {
		StringBuffer respJson = new StringBuffer();
		JsonConfig config = new JsonConfig();
		if (selectList != null) {
			respJson.append(JSONArray.fromObject(selectList,
					config));
			System.out.println(respJson);
			return respJson;
		}


		return null;
	}

}
