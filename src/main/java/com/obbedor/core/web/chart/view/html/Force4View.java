/*
 * Force chart view that uses the same forceToJson conversion as Force1View, so the two differ only
 * in forward name, here force4.
 */
package com.obbedor.core.web.chart.view.html;

import com.obbedor.core.web.chart.model.Bean;
import com.obbedor.core.web.chart.util.JsonConverterUtil;
import com.obbedor.core.web.chart.view.ForceView;
import com.obbedor.core.web.chart.view.Style;
import com.obbedor.core.web.chart.view.View;

public class Force4View extends ForceView {

	@Override
	public String forward() {
		return View.FORCE4_FORWARD;
	}
	
	/**
	 * Stores the style in the inherited public field as given; getStyle returns it unchanged.
	 */
	public Force4View(Style style){
		super.style = style;
	}

	@Override
	public String render(Bean bean) {
		return JsonConverterUtil.forceToJson(bean);
	}

}
