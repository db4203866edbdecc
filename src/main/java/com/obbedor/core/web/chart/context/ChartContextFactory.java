/*
 * Creates a ChartBuilder with its web context, bean and view already set, so its build methods can
 * be called right away.
 */
package com.obbedor.core.web.chart.context;

import com.obbedor.core.web.chart.model.Bean;
import com.obbedor.core.web.chart.view.View;
import com.obbedor.core.web.chart.web.WebContext;

public class ChartContextFactory {

	public static ChartBuilder create(WebContext webContext, Bean bean, View view) {

		ChartBuilder builder = new ChartBuilder();
		builder.setWebContext(webContext);
		builder.setBean(bean);
		builder.setView(view);
		return builder;
	}

}
