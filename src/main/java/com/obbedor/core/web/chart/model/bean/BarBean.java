/*
 * Holds bar chart data; the long-array constructor turns each value into a Metric in the inherited
 * metrics list.
 */
package com.obbedor.core.web.chart.model.bean;

import com.obbedor.common.utils.ObjectUtils;
import com.obbedor.core.web.chart.model.AbstractBean;
import com.obbedor.core.web.chart.model.eye.Metric;

public class BarBean extends AbstractBean{
	public BarBean(){};
	public BarBean(long[] degree){
		setMetrics(degree);
	}
	
	/**
	 * A null or empty array returns early and adds nothing.
	 */
	private void setMetrics(long[] degree){
		if(ObjectUtils.isNull(degree) || degree.length<1){
			return;
		}
		for(long l:degree){
			metrics.add(new Metric(l));
		}
	}
}
