/*
 * Stacked bar chart view that renders through JsonConverterUtil.barStackToJson rather than
 * barToJson, and answers the bar3 forward name.
 */
package com.obbedor.core.web.chart.view.html;

import com.obbedor.core.web.chart.model.Bean;
import com.obbedor.core.web.chart.util.JsonConverterUtil;
import com.obbedor.core.web.chart.view.BarView;
import com.obbedor.core.web.chart.view.Style;
import com.obbedor.core.web.chart.view.View;

public class Bar3View extends BarView {

	@Override
	public String render(Bean bean) {
		return JsonConverterUtil.barStackToJson(bean);
	}
	
	/**
	 * Stores the style in the inherited public field as given, so a null style makes getStyle
	 * return null.
	 */
	public Bar3View(Style style) {
		super.style = style;
	}

	@Override
	public String forward() {
		return View.BAR3_FORWARD;
	}

}
