/*
 * Holds a web context, bean and view, and writes the view's rendered output for the bean and the
 * view's style into the request under the View keys. builingMap also writes the map view's data
 * range. All three fields must be set first, and ChartContextFactory sets them.
 */
package com.obbedor.core.web.chart.context;

import com.obbedor.core.web.chart.model.Bean;
import com.obbedor.core.web.chart.view.MapView;
import com.obbedor.core.web.chart.view.View;
import com.obbedor.core.web.chart.web.WebContext;

public class ChartBuilder implements Builder {

	private WebContext webContext;
	private Bean bean;
	private View view;

	public WebContext getWebContext() {
		return webContext;
	}

	public void setWebContext(WebContext webContext) {
		this.webContext = webContext;
	}

	@Override
	public void builing() {
		String jsonData = view.render(bean);
		this.webContext.getRequest().setAttribute(View.CHART_DATAS_KEY, jsonData);
		this.webContext.getRequest().setAttribute(View.CHART_STYLE_KEY, view.getStyle());
	}

	public Bean getBean() {
		return bean;
	}

	public void setBean(Bean bean) {
		this.bean = bean;
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	/**
	 * Renders with the passed map view, not the view field. When called from drawingMap, the two
	 * are the same object.
	 */
	public void builingMap(MapView mapView) {
		String jsonData = mapView.render(bean);
		this.webContext.getRequest().setAttribute(View.CHART_DATAS_KEY, jsonData);
		this.webContext.getRequest().setAttribute(View.CHART_STYLE_KEY, mapView.getStyle());
		// DATA_RANGE is a literal key, unlike the View constants above.
		this.webContext.getRequest().setAttribute("DATA_RANGE", mapView.getDataRange());
		
	}
}
