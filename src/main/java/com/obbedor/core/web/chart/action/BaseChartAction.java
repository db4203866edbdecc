/*
 * Gives chart actions two entry points. Each wraps the current request and response and gets a
 * ChartBuilder from the factory with the bean and view. It lets the builder store the rendered
 * data and style as request attributes, then returns the view's forward result.
 */
package com.obbedor.core.web.chart.action;

import com.obbedor.core.web.action.base.BaseAction;
import com.obbedor.core.web.chart.context.ChartBuilder;
import com.obbedor.core.web.chart.context.ChartContextFactory;
import com.obbedor.core.web.chart.model.Bean;
import com.obbedor.core.web.chart.view.MapView;
import com.obbedor.core.web.chart.view.View;
import com.obbedor.core.web.chart.web.WebContextSupport;

public class BaseChartAction extends BaseAction {

	private static final long serialVersionUID = 1L;

	public String drawing(Bean bean, View view){
		WebContextSupport webContext = new WebContextSupport();
		webContext.receiveWebContext(getRequest(), getResponse());
		ChartBuilder builder = ChartContextFactory.create(webContext, bean, view);
		builder.builing();
		
		// Called after builing, so the attributes are already on the request when the forward
		// result is returned.
		return builder.getView().forward();
	}
	

	/**
	 * @remark 地图专属
	 * @param bean
	 * @param view
	 * @return
	 */
	public String drawingMap(Bean bean, MapView view){
		WebContextSupport webContext = new WebContextSupport();
		webContext.receiveWebContext(getRequest(), getResponse());
		ChartBuilder builder = ChartContextFactory.create(webContext, bean, view);
		// Uses builingMap so the map view's data range is stored as well.
		builder.builingMap(view);
		
		return builder.getView().forward();
	}
	
}
