/*
 * Gauge chart view sharing gaugeToJson with the other gauge views, so it differs from them only in
 * its forward name, gauge3.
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
public class Gauge3View extends GaugeView {
	
	/**
	 * Stores the style in the inherited public field as given; getStyle returns it unchanged.
	 */
	public Gauge3View(Style style) {
		super.style = style;
	}

	@Override
	public String forward() {
		return View.GAUGE3_FORWARD;
	}

	@Override
	public String render(Bean bean) {
		return JsonConverterUtil.gaugeToJson(bean);
	}

}
