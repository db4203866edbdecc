/*
 * Example tree actions that take their settings from request parameters and pass them to
 * BaseTreeAction helpers. Two build a custom tree from the request's parameters, one of them
 * adding a root named by treeName; one builds a tree from the list that the query named QUERY_NAME
 * returns; dictionaryTree builds a tree of dictionary codes.
 */
package com.obbedor.example.web.action;

import com.obbedor.common.utils.AppContextUtils;
import com.obbedor.core.service.IDaoService;
import com.obbedor.core.web.widget.action.BaseTreeAction;

import javax.servlet.http.HttpServletRequest;

/**
 * 示例：自定义树（查询名取自业务配置 /example/tree.queryName，参数取自请求）与数据字典树
 */
public class ExampleTreeAction extends BaseTreeAction {

	private static final long serialVersionUID = 1L;

	public String customTree() {
		HttpServletRequest request = getRequest();
		return getCustomTree(getRequestParameterMap(), request.getParameter("treeUrl"), request.getParameter("target"));
	}

	/**
	 * PARENT_TREE_CODE 为 0000 时先加入根结点
	 */
	public String customTreeWithRoot() {
		HttpServletRequest request = getRequest();
		return getCustomTree(getRequestParameterMap(), request.getParameter("treeUrl"), request.getParameter("target"),
				request.getParameter("treeName"));
	}

	public String customTreeFromList() {
		// Looked up by the interface's full class name; the request parameters become the query's
		// parameters, and any the query declares but the request lacks are bound as null.
		IDaoService daoService = (IDaoService) AppContextUtils.getBean(IDaoService.class.getName());
		return getCustomTreeFromList(daoService.findEntityByNamedSQLQuery(QUERY_NAME, getRequestParameterMap()));
	}

	/**
	 * pageParam 为业务配置键，其值是逗号分隔的类别码
	 */
	public String dictionaryTree() {
		HttpServletRequest request = getRequest();
		return getDictionaryTree(request.getParameter("parentTreeNode"), request.getParameter("treeName"),
				request.getParameter("defaultUrl"), request.getParameter("treeUrl"), request.getParameter("target"),
				request.getParameter("pageParam"));
	}
}
