/*
 * Force chart view that renders a Bean through JsonConverterUtil.forceToJson and answers the
 * force1 forward name, with its style supplied at construction.
 */
package com.obbedor.core.web.chart.view.html;

import com.obbedor.core.web.chart.model.Bean;
import com.obbedor.core.web.chart.util.JsonConverterUtil;
import com.obbedor.core.web.chart.view.ForceView;
import com.obbedor.core.web.chart.view.Style;
import com.obbedor.core.web.chart.view.View;

public class Force1View extends ForceView {

	@Override
	public String forward() {
		return View.FORCE1_FORWARD;
	}
	
	/**
	 * Stores the style in the inherited public field as given; getStyle returns it unchanged.
	 */
	public Force1View(Style style){
		super.style = style;
	}

	@Override
	public String render(Bean bean) {
		return JsonConverterUtil.forceToJson(bean);
	}

}
