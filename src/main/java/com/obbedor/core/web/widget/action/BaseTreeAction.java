/*
 * Builds node lists for a client tree widget and writes them to the response as a JSON array. Each
 * node is assembled by hand as object-literal text with id, pId and name keys, plus isParent, url,
 * target and open keys where they apply. The list of these texts is passed to
 * JSONArray.fromObject. Nodes come from the named query QUERY_NAME, from a caller-supplied Tree
 * list, or from dictionary CommonCode rows grouped by type. Every method returns "none" after
 * writing. The first three methods also store the array text in the jsonData request attribute.
 */
package com.obbedor.core.web.widget.action;

import com.obbedor.common.confManager.domain.hibernate.hbm.CommonCode;
import com.obbedor.common.confManager.domain.hibernate.hbm.CommonType;
import com.obbedor.common.utils.AppContextUtils;
import com.obbedor.common.utils.LogUtils;
import com.obbedor.common.utils.ObjectUtils;
import com.obbedor.common.utils.StringUtils;
import com.obbedor.core.domain.widget.hbm.Tree;
import com.obbedor.core.service.IDaoService;
import com.obbedor.core.web.jmesa.action.BaseJmesaAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;

/**
 * 自定义树形结构编辑
 */
public abstract class BaseTreeAction extends BaseJmesaAction {

	private static final long serialVersionUID = 1L;

	/**
	 * 
	 * 获取数据库数据，手动生成json字符串
	 * 
	 * @param paramMap
	 *            定义sql中的参数
	 * @param treeUrl
	 *            点击时请求URL
	 * @param target
	 */

	public String getCustomTree(Map paramMap, String treeUrl, String target) {
		// Each row returned by QUERY_NAME for paramMap becomes one node. A row whose isEnd text
		// parses as true, case-insensitively, is a leaf. Any other value, including null, gives a
		// node with isParent:true. Both kinds of node get url = treeUrl + ?UAP_TREE_ID=<treeCode>;
		// for example, treeUrl /a.do and code 01 give /a.do?UAP_TREE_ID=01.
		IDaoService daoService = (IDaoService) AppContextUtils
				.getBean(IDaoService.class.getName());
		List<Tree> treeList = daoService.findEntityByNamedSQLQuery(QUERY_NAME,
				paramMap);

		Iterator it = treeList.iterator();
		StringBuffer treeBuffer;
		List<String> treeJson = new ArrayList<String>();
		while (it.hasNext()) {
			Tree tree = (Tree) it.next();
			String nodeTreeUrl = treeUrl + "?UAP_TREE_ID=" + tree.getTreeCode();
			treeBuffer = new StringBuffer("");

			if (Boolean.parseBoolean(tree.getIsEnd())) {
				treeBuffer.append("{id:\"").append(tree.getTreeCode())
						.append("\",pId:\"").append(tree.getParentTreeCode())
						.append("\",name:\"").append(tree.getTreeName())
						.append("\",url:\"").append(nodeTreeUrl)
						.append("\",target:\"").append(target).append("\"}");
			} else {
				treeBuffer.append("{id:\"").append(tree.getTreeCode())
						.append("\",pId:\"").append(tree.getParentTreeCode())
						.append("\",name:\"").append(tree.getTreeName())
						.append("\",isParent:").append("true").append(",url:\"")
						.append(nodeTreeUrl).append("\",target:\"")
						.append(target).append("\"}");
			}

			treeJson.add(treeBuffer.toString());
		}

		/** 存放客户端 */
		String jsonData = JSONArray.fromObject(treeJson).toString();

		// The same array text is kept as a request attribute and printed to the response. An
		// IOException from the writer is only logged, and "none" is still returned.
		getRequest().setAttribute("jsonData", jsonData);
		try {
			this.getResponse().setCharacterEncoding("UTF-8");
			this.getResponse().getWriter().print(JSONArray.fromObject(treeJson));
		} catch (IOException ex) {
			LogUtils.error("Tree json 数据转换错误。", ex);
		}
		return "none";
	}

	/**
	 * 获取数据库数据生成json字符串，参数中为根结点时先加入根结点
	 */
	public String getCustomTree(Map paramMap, String treeUrl, String target,
			String treeName) {
		// Works like the three-argument form, except that a synthetic root node 0000 is placed
		// first when paramMap maps PARENT_TREE_CODE to exactly "0000". That root has pId 0, is
		// open, is marked as a parent and has no url.
		IDaoService daoService = (IDaoService) AppContextUtils
				.getBean(IDaoService.class.getName());
		List<Tree> treeList = daoService.findEntityByNamedSQLQuery(QUERY_NAME,
				paramMap);
		Iterator it = treeList.iterator();

		List<String> treeJson = new ArrayList<String>();
		StringBuilder treeBuffer = new StringBuilder();
		// Keys and values are used as Strings, so a non-String key fails with a cast error in the
		// test below. A null key, or a null value under PARENT_TREE_CODE, throws
		// NullPointerException there.
		Set<Map.Entry<String, String>> entryseSet = paramMap.entrySet();
		for (Map.Entry<String, String> entry : entryseSet) {
			if (entry.getKey().equals("PARENT_TREE_CODE")
					&& entry.getValue().equals("0000")) {
				// When ObjectUtils.isNull accepts treeName, the fixed default root label is used
				// instead.
				if (ObjectUtils.isNull(treeName)) {
					treeName = "平台根结点";
				}
				treeBuffer.append("{id:\"").append("0000")
						.append("\",pId:\"").append("0").append("\",name:\"")
						.append(treeName).append("\",isParent:")
						.append("true").append(",open:").append("true")
						.append("}");
				treeJson.add(treeBuffer.toString());
				// break stops at the first match, so at most one root node is added.
				break;
			}

		}
		while (it.hasNext()) {
			Tree tree = (Tree) it.next();
			// Each row gets a fresh builder; reusing the root's builder would put the root text in
			// front of the first row.
			treeBuffer = new StringBuilder();
			String nodeTreeUrl = treeUrl + "?UAP_TREE_ID=" + tree.getTreeCode();
			if (Boolean.parseBoolean(tree.getIsEnd())) {
				treeBuffer.append("{id:\"").append(tree.getTreeCode())
				.append("\",pId:\"").append(tree.getParentTreeCode())
				.append("\",name:\"").append(tree.getTreeName())
				.append("\",url:\"").append(nodeTreeUrl)
				.append("\",target:\"").append(target).append("\"}");
			} else {
				treeBuffer.append("{id:\"").append(tree.getTreeCode())
				.append("\",pId:\"").append(tree.getParentTreeCode())
				.append("\",name:\"").append(tree.getTreeName())
				.append("\",isParent:").append("true").append(",url:\"")
				.append(nodeTreeUrl).append("\",target:\"")
				.append(target).append("\"}");
				
			}

			treeJson.add(treeBuffer.toString());
		}

		/** 存放客户端 */
		String jsonData = JSONArray.fromObject(treeJson).toString();

		getRequest().setAttribute("jsonData", jsonData);
		try {
			this.getResponse().setCharacterEncoding("UTF-8");
			this.getResponse().getWriter().print(JSONArray.fromObject(treeJson));
		} catch (IOException ex) {
			LogUtils.error("Tree json 数据转换错误。", ex);
		}
		return "none";
	}

	/**
	 * 根据List封装的tree集合加载
	 */
	public String getCustomTreeFromList(List<Tree> treeList) {
		// A null or empty list returns "none" at once, with nothing written and jsonData left
		// unset.
		if (treeList == null || treeList.size() == 0) {
			return "none";
		}
		Iterator it = treeList.iterator();
		StringBuffer treeBuffer;
		List<String> treeJson = new ArrayList<String>();
		while (it.hasNext()) {
			Tree tree = (Tree) it.next();

			treeBuffer = new StringBuffer("");

			// Unlike the query-based forms, url and target come from each Tree's href and target.
			// Both keys are left out entirely when href is null. When href is set, target is
			// written even if it is null, and then appears as the text null.
			if (Boolean.parseBoolean(tree.getIsEnd())) {
				treeBuffer.append("{id:\"").append(tree.getTreeCode())
						.append("\",pId:\"").append(tree.getParentTreeCode())
						.append("\",name:\"").append(tree.getTreeName())
						.append("\"");
				if (tree.getHref() != null) {
					treeBuffer.append(",url:\"").append(tree.getHref())
							.append("\",target:\"").append(tree.getTarget())
							.append("\"");
				}
				treeBuffer.append("}");
			} else {
				treeBuffer.append("{id:\"").append(tree.getTreeCode())
						.append("\",pId:\"").append(tree.getParentTreeCode())
						.append("\",name:\"").append(tree.getTreeName())
						.append("\",isParent:").append("true");
				if (tree.getHref() != null) {
					treeBuffer.append(",url:\"").append(tree.getHref())
							.append("\",target:\"").append(tree.getTarget())
							.append("\"");
				}
				treeBuffer.append("}");

			}

			treeJson.add(treeBuffer.toString());
		}

		/** 存放客户端 */
		String jsonData = JSONArray.fromObject(treeJson).toString();

		getRequest().setAttribute("jsonData", jsonData);
		try {
			this.getResponse().setCharacterEncoding("UTF-8");
			this.getResponse().getWriter().print(JSONArray.fromObject(treeJson));
		} catch (IOException ex) {
			LogUtils.error("Tree json 数据转换错误。", ex);
		}
		return "none";
	}
	
	
	/**
	 * 
	 * 通过数据字典CommonCode信息类加载树形结构
	 * @param parentTreeNode 根结点code
	 * @param treeName 根结点name
	 * @param defaultUrl 根结点及类别结点的URL
	 * @param treeUrl 码值结点的URL
	 * @param target 打开的窗口名称
	 * @param pageParam 页面参数，该参数的value是选定类别码值列表，多个值用逗号分隔
	 */
	public String getDictionaryTree(String parentTreeNode, String treeName, String defaultUrl,
			String treeUrl, String target, String pageParam) {
		// When the split yields no type codes, nothing is written and "none" is returned.
		String[] typeIds = StringUtils.split(getBizPropertyValue(pageParam), ",");
		if(typeIds.length < 1){
			return "none";
		}
		IDaoService daoService = (IDaoService) AppContextUtils
				.getBean(IDaoService.class.getName());
		
		// All codes of every requested type are loaded in one query and then partitioned in
		// memory, one type at a time, below.
		List<CommonCode> allCodeList = daoService.findByPropertyName(CommonCode.class, "commonType.typeCode", typeIds);
		List<String> treeJson = new ArrayList<String>();
		StringBuilder treeBuffer = new StringBuilder();
		// A fixed root with id rootId and pId 0, opened and marked as a parent, links to
		// defaultUrl; every category node hangs under it.
		treeBuffer.append("{id:\"").append("rootId")
		.append("\",pId:\"").append("0").append("\",name:\"")
		.append(treeName).append("\",isParent:")
		.append("true").append(",open:").append("true").append(",url:\"").append(defaultUrl).append("\",target:\"").append(target).append("\"}");
		
		treeJson.add(treeBuffer.toString());

		for(int i=0;i<typeIds.length;i++){
			List<CommonCode> typeCodeList = ObjectUtils.find(allCodeList,"select * from com.obbedor.common.confManager.domain.hibernate.hbm.CommonCode  where  commonType.typeCode='"+typeIds[i]+"'");
			// A type with no codes gets no category node. Otherwise the category's code, name and
			// programCode are taken from the CommonType of its first code.
			if(ObjectUtils.isNull(typeCodeList)){
				continue;
			}
			CommonType type = typeCodeList.get(0).getCommonType();
			//类别结点
			treeBuffer = new StringBuilder();
			treeBuffer.append("{id:\"").append(type.getTypeCode())
			.append("\",pId:\"").append("rootId")
			.append("\",name:\"").append(type.getChnName())
			.append("\",isParent:").append("true").append(",url:\"").append(defaultUrl).append("\",target:\"").append(target).append("\"}");
			
			treeJson.add(treeBuffer.toString());
			for(CommonCode code : typeCodeList){
				treeBuffer = new StringBuilder();
				
				// Each code's link passes its codeNum under the type's programCode as the
				// parameter name; for example, programCode sex and codeNum 01 give treeUrl?sex=01.
				String url = treeUrl + "?" + type.getProgramCode() + "=" + code.getCodeNum();
				
				// A code counts as a parent when any loaded code, from any requested type, names
				// it as parentCodeNum.
				List<CommonCode> hasChildNodes = ObjectUtils.find(allCodeList,
						"select * from com.obbedor.common.confManager.domain.hibernate.hbm.CommonCode  where parentCodeNum = '"+code.getCodeNum()+"'");
				if(ObjectUtils.isNull(hasChildNodes) || hasChildNodes.size()<1){
					// Top-level codes, those whose parentCodeNum is 0000, hang under their type
					// node; all others hang under their parent code. A null parentCodeNum throws
					// here.
					treeBuffer.append("{id:\"").append(code.getCodeNum()).append("\",pId:\"").append(code.getParentCodeNum().equals("0000")?type.getTypeCode():code.getParentCodeNum())
							.append("\",name:\"").append(code.getChnName()).append("\",url:\"").append(url).append("\",target:\"").append(target).append("\"}");
				}else{
					treeBuffer.append("{id:\"").append(code.getCodeNum()).append("\",pId:\"").append(code.getParentCodeNum().equals("0000")?type.getTypeCode():code.getParentCodeNum())
						.append("\",name:\"").append(code.getChnName()).append("\",isParent:").append("true").append(",url:\"")
						.append(url).append("\",target:\"").append(target).append("\"}");
				}
				
				treeJson.add(treeBuffer.toString());
			}
		}
		
		/** 存放客户端 */
		String jsonData = JSONArray.fromObject(treeJson).toString();
		// Unlike the other builders, this one sets no jsonData request attribute; only the
		// response receives the array.
		try {
			this.getResponse().setCharacterEncoding("UTF-8");
			this.getResponse().getWriter().print(jsonData);
		} catch (IOException e) {
			LogUtils.error("in BaseTreeAction.getDictionaryTree", e);
		}
		
		return "none";
	}

}
