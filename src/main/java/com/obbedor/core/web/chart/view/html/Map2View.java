/*
 * Map chart view that renders a Bean through JsonConverterUtil.MigrationMapToJson, unlike the
 * MapToJson call in Map1View and MapGdView, and answers the map2 forward name.
 */
package com.obbedor.core.web.chart.view.html;

import com.obbedor.core.web.chart.model.Bean;
import com.obbedor.core.web.chart.util.JsonConverterUtil;
import com.obbedor.core.web.chart.view.DataRange;
import com.obbedor.core.web.chart.view.MapView;
import com.obbedor.core.web.chart.view.Style;
import com.obbedor.core.web.chart.view.View;

/**
 * 飞线图表
 *
 */
public class Map2View extends MapView {

	@Override
	public String forward() {
		return View.MAP2_FORWARD;
	}
	
	@Override
	public String render(Bean bean) {
		return JsonConverterUtil.MigrationMapToJson(bean);
	}
	
	/**
	 * Leaves dataRange at its default null, so getDataRange returns null for views built this way.
	 */
	public Map2View(Style style){
		super.style = style;
	}
	
	/**
	 * Sets both fields, so getDataRange returns the range passed here.
	 */
	public Map2View(Style style, DataRange dataRange){
		super.style = style;
		super.dataRange = dataRange;
	}

}
