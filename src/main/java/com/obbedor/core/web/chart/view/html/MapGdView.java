/*
 * Map chart view using the same MapToJson conversion as Map1View, differing from it in forward
 * name, map_gd, and in offering a constructor without a data range.
 */
package com.obbedor.core.web.chart.view.html;

import com.obbedor.core.web.chart.model.Bean;
import com.obbedor.core.web.chart.util.JsonConverterUtil;
import com.obbedor.core.web.chart.view.DataRange;
import com.obbedor.core.web.chart.view.MapView;
import com.obbedor.core.web.chart.view.Style;
import com.obbedor.core.web.chart.view.View;

/**
 * 高德地图
 *
 */
public class MapGdView extends MapView {

	@Override
	public String forward() {
		return View.MAP_GD_FORWARD;
	}
	
	/**
	 * Passes only the bean to the converter; the stored data range is not read here.
	 */
	@Override
	public String render(Bean bean) {
		return JsonConverterUtil.MapToJson(bean);
	}
	
	/**
	 * Leaves dataRange at its default null, so getDataRange returns null for views built this way.
	 */
	public MapGdView(Style style){
		super.style = style;
	}
	
	/**
	 * Sets both fields, so getDataRange returns the range passed here.
	 */
	public MapGdView(Style style, DataRange dataRange){
		super.style = style;
		super.dataRange = dataRange;
	}

}
