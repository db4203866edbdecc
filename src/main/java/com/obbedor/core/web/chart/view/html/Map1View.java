/*
 * Map chart view that renders a Bean through JsonConverterUtil.MapToJson and answers the map1
 * forward name.
 */
package com.obbedor.core.web.chart.view.html;

import com.obbedor.core.web.chart.model.Bean;
import com.obbedor.core.web.chart.util.JsonConverterUtil;
import com.obbedor.core.web.chart.view.DataRange;
import com.obbedor.core.web.chart.view.MapView;
import com.obbedor.core.web.chart.view.Style;
import com.obbedor.core.web.chart.view.View;

public class Map1View extends MapView {

	@Override
	public String forward() {
		return View.MAP1_FORWARD;
	}

	/**
	 * Passes only the bean to the converter; the stored data range is not read here and is reached
	 * through getDataRange.
	 */
	@Override
	public String render(Bean bean) {
		return JsonConverterUtil.MapToJson(bean);
	}
	
	/**
	 * This is the only constructor, so both style and data range are set together, each stored as
	 * given.
	 */
	public Map1View(Style style, DataRange dataRange){
		super.style = style;
		super.dataRange = dataRange;
	}

}
