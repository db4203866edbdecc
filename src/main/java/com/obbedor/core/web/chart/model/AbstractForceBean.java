/*
 * Holds relation entries. On finish, it collects their distinct relation types into allThemes,
 * ignoring case, in first-seen order. Relations must be added before finish is called.
 */
package com.obbedor.core.web.chart.model;

import com.obbedor.common.utils.ObjectUtils;
import com.obbedor.core.web.chart.model.eye.Relation;

import java.util.ArrayList;
import java.util.List;

public class AbstractForceBean implements Bean {
	public List<String> allThemes = new ArrayList<String>();
	public List<Relation> allInfos = new ArrayList<Relation>();

	public List<Relation> getAllInfos() {
		return allInfos;
	}

	public void setAllInfos(List<Relation> allInfos) {
		this.allInfos = allInfos;
	}

	public void finish() {
		if (ObjectUtils.isNull(this.allInfos))
			return;

		for (Relation i : allInfos) {
			loadTheme(i);
		}
	}

	protected void loadTheme(Relation re) {
		for (String t : allThemes) {
			// Case-insensitive matching keeps one entry per type regardless of letter case.
			if (re.getRelationType().equalsIgnoreCase(t) )
				return;
		}

		allThemes.add(re.getRelationType());
	}
}
