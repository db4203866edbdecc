/*
 * Pie chart view sharing pieToJson with the other pie views, so it differs from them only in its
 * forward name, pie3.
 */
package com.obbedor.core.web.chart.view.html;

import com.obbedor.core.web.chart.model.Bean;
import com.obbedor.core.web.chart.util.JsonConverterUtil;
import com.obbedor.core.web.chart.view.PieView;
import com.obbedor.core.web.chart.view.Style;
import com.obbedor.core.web.chart.view.View;

/**
 * 标准环状图2
 *
 */
public class Pie3View extends PieView {
	
	/**
	 * Stores the style in the inherited public field as given; getStyle returns it unchanged.
	 */
	public Pie3View(Style style){
		super.style = style;
	}

	@Override
	public String forward() {
		return View.PIE3_FORWARD;
	}

	@Override
	public String render(Bean bean) {
		return JsonConverterUtil.pieToJson(bean);
	}

}
