/*
 * Builds property filters and passes them to the injected DAO service, which returns matching
 * dictionary codes, common codes or common types. Dictionary-code lookups filter on the typeId and
 * codeParent properties. Common-code lookups filter on the typeCode of the associated commonType,
 * and sometimes on parentCodeNum, and always sort by seqNo ascending.
 */
package com.obbedor.core.service.widget.impl;

import com.obbedor.common.confManager.domain.hibernate.hbm.CommonCode;
import com.obbedor.common.confManager.domain.hibernate.hbm.CommonType;
import com.obbedor.common.limit.Filter;
import com.obbedor.common.limit.Order;
import com.obbedor.core.service.IDaoService;
import com.obbedor.core.service.widget.IWidgetService;
import com.obbedor.example.domain.hibernate.hbm.TxDictionaryCode;

import java.util.ArrayList;
import java.util.List;

public class WidgetServiceImpl implements IWidgetService {

    /**
     * Injected through the setter; every lookup dereferences it, so it must be set first.
     */
    private IDaoService daoService;

    /**
     * Property names used as filter keys on TxDictionaryCode.
     */
    private static final String DICTIONARY_TYPE_CODE = "typeId";
    
    private static final String DICTIONARY_PARENT_CODE = "codeParent";

    @Override
    public List<TxDictionaryCode> getArraySelect(String typeId) {
        List<Filter> filters = new ArrayList<Filter>();
        // Only the type is filtered, so codes of every parent level come back together.
        Filter typeIdFilter = new Filter(DICTIONARY_TYPE_CODE,typeId);
        filters.add(typeIdFilter);
        return daoService.findByPropertyName(TxDictionaryCode.class,filters);
    }
    
    @Override
    public List<TxDictionaryCode> getCurrentTreeList(String typeId, String parentNodeId) {
        List<Filter> filters = new ArrayList<Filter>();
        Filter typeIdFilter = new Filter(DICTIONARY_TYPE_CODE,typeId);
        // The parent id is added as a second filter alongside the type.
        Filter parentcodeFilter = new Filter(DICTIONARY_PARENT_CODE,parentNodeId);
        filters.add(typeIdFilter);
        filters.add(parentcodeFilter);
        return daoService.findByPropertyName(TxDictionaryCode.class,filters);
    }

	@Override
	public List<CommonCode> getCurrentTreeCodeList(String typeId,String parentNodeId) {
		List<Filter> filters = new ArrayList<Filter>();
        // Filters through the commonType association's typeCode, a property path rather than a
        // field on CommonCode itself.
        Filter typeIdFilter = new Filter("commonType.typeCode",typeId);
        Filter parentcodeFilter = new Filter("parentCodeNum",parentNodeId);
        filters.add(typeIdFilter);
        filters.add(parentcodeFilter);
        // Results come back sorted by seqNo, lowest first.
        Order order = new Order().setOrder("seqNo", "asc");
        return daoService.findByPropertyName(CommonCode.class,filters,order);
	}

	@Override
	public List<CommonCode> getRootCodeSelect(String typeId) {
		List<Filter> filters = new ArrayList<Filter>();
		 Filter typeIdFilter = new Filter("commonType.typeCode",typeId);
		 // "0000" is the parentCodeNum value used as the root marker, so only top-level codes of
		 // the type are returned.
		 Filter parentcodeFilter = new Filter("parentCodeNum","0000");
		 filters.add(typeIdFilter);
		 filters.add(parentcodeFilter);
		 Order order = new Order().setOrder("seqNo","asc");
		 return daoService.findByPropertyName(CommonCode.class,filters,order);
	}
	
	@Override
	public List<CommonType> getTreeTypeList(String[] typeId) {
		 // Matches CommonType's typeCode property against the whole array at once.
		 return daoService.findEntityByKey(CommonType.class,"typeCode",typeId);
	}

	@Override
	public List<CommonCode> getCodeSelect(String typeId) {
		List<Filter> filters = new ArrayList<Filter>();
        Filter typeIdFilter = new Filter("commonType.typeCode",typeId);
        filters.add(typeIdFilter);
        Order order = new Order().setOrder("seqNo", "asc");
        return daoService.findByPropertyName(CommonCode.class,filters,order);
	}
	
	@Override
	public List<CommonCode> getCodeRadio(String typeId) {
		// Same query as getCodeSelect: all codes of the type, sorted by seqNo ascending.
		List<Filter> filters = new ArrayList<Filter>();
        Filter typeIdFilter = new Filter("commonType.typeCode",typeId);
        filters.add(typeIdFilter);
        Order order = new Order().setOrder("seqNo", "asc");
        return daoService.findByPropertyName(CommonCode.class,filters,order);
	}
	
	public IDaoService getDaoService() {
        return daoService;
    }

    public void setDaoService(IDaoService daoService) {
        this.daoService = daoService;
    }
}
