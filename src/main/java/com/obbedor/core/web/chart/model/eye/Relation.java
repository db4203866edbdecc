/*
 * Mutable bean for one relation in a relation graph, linking an object string and a subject string
 * with an optional relation type; all three fields start null.
 */
package com.obbedor.core.web.chart.model.eye;

/**
 * 关系图中的一条关系，relationType为null时视为本词
 */
public class Relation {

	private String object;

	private String subject;

	private String relationType;

	public String getObject() {
		return object;
	}

	public void setObject(String object) {
		this.object = object;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getRelationType() {
		return relationType;
	}

	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}
}
