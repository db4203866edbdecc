/*
 * Bar chart view that renders a Bean through JsonConverterUtil.barToJson and answers the bar1
 * forward name, with its style supplied at construction.
 */
package com.obbedor.core.web.chart.view.html;

import com.obbedor.core.web.chart.model.Bean;
import com.obbedor.core.web.chart.util.JsonConverterUtil;
import com.obbedor.core.web.chart.view.BarView;
import com.obbedor.core.web.chart.view.Style;
import com.obbedor.core.web.chart.view.View;

public class Bar1View extends BarView{

	@Override
	public String render(Bean bean) {
		return JsonConverterUtil.barToJson(bean);
	}

	/**
	 * Stores the style in the inherited public field as given, so a null style makes getStyle
	 * return null.
	 */
	public Bar1View(Style style) {
		super.style = style;
	}

	@Override
	public String forward() {
		return View.BAR1_FORWARD;
	}

}
