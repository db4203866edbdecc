/*
 * Declares lookups that fetch dictionary codes, common codes and common types by type id, parent
 * node or several type codes. The results feed selection and tree widgets.
 */
package com.obbedor.core.service.widget;

import com.obbedor.common.confManager.domain.hibernate.hbm.CommonCode;
import com.obbedor.common.confManager.domain.hibernate.hbm.CommonType;
import com.obbedor.example.domain.hibernate.hbm.TxDictionaryCode;

import java.util.List;

public interface IWidgetService {
    
    /**
     * 根据字典类型查询字典列表，用于生成相关radio、checkbox模板
     * @param typeId
     * @return
     */
    public List<TxDictionaryCode> getArraySelect(String typeId);
    
    /**
     * 根据当前节点查询父接点数据列表，用于生成树模版
     * @param typeId
     * @return
     */
    public List<TxDictionaryCode> getCurrentTreeList(String typeId, String currentNodeId);

	List<CommonCode> getCurrentTreeCodeList(String typeId, String parentNode);

	/**
	 * The implementation treats parentCodeNum "0000" as the root, so only top-level codes of the
	 * type come back.
	 */
	List<CommonCode> getRootCodeSelect(String typeId);
	
	/**
	 * Fetches the types whose typeCode is among the given codes.
	 */
	public List<CommonType> getTreeTypeList(String[] typeIds);

	List<CommonCode> getCodeSelect(String typeId);

	List<CommonCode> getCodeRadio(String typeId);
}
