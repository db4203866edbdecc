/*
 * Looks up a dictionary type code through getBizPropertyValue, fetches TxDictionaryCode rows from
 * the IWidgetService bean, and writes them to the response as a hand-built JSON array.
 * getArraySelect emits flat code and codeName pairs using dictionaryTypeKey or a default key,
 * while getTreeSelect always uses its own fixed key and adds leaf and parent data per row. Neither
 * method returns a result; output goes straight to the response writer, and write failures are
 * logged rather than thrown.
 */
package com.obbedor.core.web.widget.action;

import com.obbedor.common.utils.AppContextUtils;
import com.obbedor.common.utils.LogUtils;
import com.obbedor.core.service.widget.IWidgetService;
import com.obbedor.core.web.action.base.BaseAction;
import com.obbedor.example.domain.hibernate.hbm.TxDictionaryCode;

import java.io.PrintWriter;
import java.util.List;

import net.sf.json.util.JSONUtils;

public class TreeSelectAction extends BaseAction {

    private static final long serialVersionUID = 1L;

    
    /**
     * getArraySelect replaces a null or empty value with its default key and stores it here, so
     * the default stays on this instance for later calls.
     */
    public String dictionaryTypeKey;

    public String getDictionaryTypeKey() {
        return dictionaryTypeKey;
    }

    public void setDictionaryTypeKey(String dictionaryTypeKey) {
        this.dictionaryTypeKey = dictionaryTypeKey;
    }

    public void getArraySelect(){
     
        if (dictionaryTypeKey == null || dictionaryTypeKey.equals("")) {
            dictionaryTypeKey = "dictionary_bsArea_TypeCode";
        }
        String dictionaryTypeCode = this.getBizPropertyValue(dictionaryTypeKey);
        
        IWidgetService widgetService =(IWidgetService)AppContextUtils.getBean( IWidgetService.class.getName());
        List<TxDictionaryCode> selectList = widgetService.getArraySelect(dictionaryTypeCode);
        StringBuffer respJson = new StringBuffer();
      
            respJson.append("[");
            for (int i = 0; i < selectList.size(); i++) {
                TxDictionaryCode codeP = selectList.get(i);
               
                    // The code number is appended bare, without quotes, while names go through
                    // JSONUtils.quote for quoting and escaping; a row with code 3 gives
                    // {"code":3,"codeName":"..."}.
                    respJson.append("{\"").append("code\":").append(codeP.getCodeNum()).append(",");
                    
                    respJson.append("\"").append("codeName\":").append(JSONUtils.quote(codeP.getCodeName())).append("}");
                    // A comma follows every element but the last, so two rows give [{...},{...}]
                    // and an empty list gives [].
                    if (i != selectList.size() - 1) {
                        respJson.append(",");
                    }
            }
            respJson.append("]");
             
        System.out.println(respJson);
        try {
            // The content type with its charset is set before getWriter, which is needed for the
            // writer to encode as UTF-8.
            getResponse().setContentType("text/html;charset=UTF-8");
            PrintWriter out = getResponse().getWriter();
            out.print(respJson);

        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.error(ex);
        }

    }
    /**
     * 查询
     */
    public void getTreeSelect() {

        // This local shadows the field, so dictionaryTypeKey set on the action has no effect on
        // this method.
        String dictionaryTypeKey = "dictionary_anArea_TypeCode";
        String dictionaryTypeCode = this.getBizPropertyValue(dictionaryTypeKey);
        IWidgetService widgetService =
                (IWidgetService) AppContextUtils.getBean(IWidgetService.class
                        .getName());
        List<TxDictionaryCode> selectList =
                widgetService.getCurrentTreeList(dictionaryTypeCode, null);
        StringBuffer respJson = new StringBuffer();

        // A null list leaves respJson empty, so the response body is empty text rather than [].
        if (selectList != null) {
            respJson.append("[");
            for (int i = 0; i < selectList.size(); i++) {
                TxDictionaryCode codeP = selectList.get(i);
                // folder is simply the row's position in the list, so the third row gets folder 2.
                respJson.append("{\"folder\":").append(i).append(",");
                respJson.append("\"id\":").append(codeP.getCodeNum()).append(",");

                // a node is a leaf unless some other node names it as parent
                boolean isLeaf = true;
                // The scan covers every row including the node itself and stops at the first
                // match, making the whole pass quadratic in list size; a row naming itself as
                // parent counts as non-leaf.
                for (int j = 0; j < selectList.size(); j++) {
                    TxDictionaryCode codeChild = selectList.get(j);
                    if (codeP.getCodeNum().equals(codeChild.getCodeParent())) {
                        System.out.println("code.getCodeNum() " + codeP.getCodeNum()
                                + " name " + codeP.getCodeName());
                        isLeaf = false;
                        break;
                    }
                }
                if (isLeaf) {
                    respJson.append("\"isLeaf\":true,");
                } else {
                    respJson.append("\"isLeaf\":false,");
                }

                // The parent is appended bare, so a row with no parent prints "pid":null.
                respJson.append("\"pid\":").append(codeP.getCodeParent()).append(",");
                respJson.append("\"name\":").append(JSONUtils.quote(codeP.getCodeName())).append("}");
                if (i != selectList.size() - 1) {
                    respJson.append(",");
                }
            }
            respJson.append("]");
             
        }
        System.out.println("resp:  " + respJson);
        try {
            getResponse().setContentType("text/html;charset=UTF-8");
            PrintWriter out = getResponse().getWriter();
            out.print(respJson);

        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.error(ex);
        }

    }

}
