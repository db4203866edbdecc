/*
 * Returns over(this) as the event script for every row, ignoring the item and the row number.
 */
package com.obbedor.core.web.jmesa.view;

import org.jmesa.view.html.event.AbstractRowEvent;

public class QXTOnmouseover extends AbstractRowEvent{
	public String execute(Object item, int rowcount) {
		return "javascript:over(this)";
	}
}
