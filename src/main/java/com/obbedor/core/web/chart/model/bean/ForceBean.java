package com.obbedor.core.web.chart.model.bean;

import com.obbedor.core.web.chart.model.AbstractForceBean;

/**
 * 关系图数据
 */
public class ForceBean extends AbstractForceBean {

}
