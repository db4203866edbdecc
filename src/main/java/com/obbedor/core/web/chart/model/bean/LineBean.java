/*
 * Holds line chart data, filling the inherited metrics list from a long array, from a single
 * Metric, or from a list passed to the parent constructor.
 */
package com.obbedor.core.web.chart.model.bean;

import com.obbedor.common.utils.ObjectUtils;
import com.obbedor.core.web.chart.model.AbstractBean;
import com.obbedor.core.web.chart.model.eye.Metric;

import java.util.List;

public class LineBean extends AbstractBean{
	public LineBean(){};
	public LineBean(long[] degree){
		setMetrics(degree);
	}
	public LineBean(Metric m){
		// A null Metric leaves the list unchanged.
		if(ObjectUtils.isNotNull(m)){
			metrics.add(m);
		}
	}
	public LineBean(List<Metric> metricList){
		super(metricList);
	}
	private void setMetrics(long[] degree){
		if(ObjectUtils.isNull(degree) || degree.length<1){
			return;
		}
		for(long l:degree){
			metrics.add(new Metric(l));
		}
	}
}
