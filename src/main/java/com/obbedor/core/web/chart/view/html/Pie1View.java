/*
 * Pie chart view that renders a Bean through JsonConverterUtil.pieToJson and answers the pie1
 * forward name, with its style supplied at construction.
 */
package com.obbedor.core.web.chart.view.html;

import com.obbedor.core.web.chart.model.Bean;
import com.obbedor.core.web.chart.util.JsonConverterUtil;
import com.obbedor.core.web.chart.view.PieView;
import com.obbedor.core.web.chart.view.Style;
import com.obbedor.core.web.chart.view.View;

/**
 * 标准饼状图
 *
 */
public class Pie1View extends PieView {
	
	/**
	 * Stores the style in the inherited public field as given; getStyle returns it unchanged.
	 */
	public Pie1View(Style style){
		super.style = style;
	}

	@Override
	public String forward() {
		return View.PIE1_FORWARD;
	}

	@Override
	public String render(Bean bean) {
		return JsonConverterUtil.pieToJson(bean);
	}

}
