/*
 * Gauge chart view that renders a Bean through JsonConverterUtil.gaugeToJson and answers the
 * gauge1 forward name, with its style supplied at construction.
 */
package com.obbedor.core.web.chart.view.html;

import com.obbedor.core.web.chart.model.Bean;
import com.obbedor.core.web.chart.util.JsonConverterUtil;
import com.obbedor.core.web.chart.view.GaugeView;
import com.obbedor.core.web.chart.view.Style;
import com.obbedor.core.web.chart.view.View;

/**
 * 仪表盘图
 *
 */
public class Gauge1View extends GaugeView {
	
	/**
	 * Stores the style in the inherited public field as given; getStyle returns it unchanged.
	 */
	public Gauge1View(Style style) {
		super.style = style;
	}

	@Override
	public String forward() {
		return View.GAUGE1_FORWARD;
	}

	@Override
	public String render(Bean bean) {
		return JsonConverterUtil.gaugeToJson(bean);
	}

}
