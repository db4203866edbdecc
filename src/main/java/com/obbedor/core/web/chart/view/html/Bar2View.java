/*
 * Bar chart view that uses the same barToJson conversion as Bar1View, so the two differ only in
 * forward name, here bar2.
 */
package com.obbedor.core.web.chart.view.html;

import com.obbedor.core.web.chart.model.Bean;
import com.obbedor.core.web.chart.util.JsonConverterUtil;
import com.obbedor.core.web.chart.view.BarView;
import com.obbedor.core.web.chart.view.Style;
import com.obbedor.core.web.chart.view.View;

public class Bar2View extends BarView {

	@Override
	public String render(Bean bean) {
		return JsonConverterUtil.barToJson(bean);
	}

	/**
	 * Stores the style in the inherited public field as given, so a null style makes getStyle
	 * return null.
	 */
	public Bar2View(Style style) {
		super.style = style;
	}
	
	@Override
	public String forward() {
		return View.BAR2_FORWARD;
	}

}
