/*
 * Action entry point that adds no behaviour and hands off entirely to the inherited execute().
 */
package com.obbedor.core.web.widget.action;

import com.obbedor.core.web.jmesa.action.BaseJmesaAction;

public class AlertSelectAction extends BaseJmesaAction {

	
	public String alertSelect() {
		
		
		
		return super.execute();
	}
	
	
}
