/*
 * Handles report export requests for list pages. exportPage decodes the list page's headings,
 * query string and title, turns the action path into a business-config key, and puts the matching
 * entity's columns on the request for the export form. export then runs the configured named SQL
 * query with arguments parsed from the query string. It writes a heading row and then the data
 * rows to a file inside the chosen folder, and deletes that file on any failure. showSaveFile
 * picks the folder through a Swing dialog, openFile opens a saved file through the Windows shell,
 * and decodeParam and responMsg read URL-encoded parameters and write plain-text replies.
 */
package com.obbedor.component.report.controller;

import com.obbedor.common.utils.AppContextUtils;
import com.obbedor.common.utils.LogUtils;
import com.obbedor.common.utils.ObjectUtils;
import com.obbedor.common.utils.StringUtils;
import com.obbedor.component.report.model.Column;
import com.obbedor.component.report.util.EntityMetadataUtil;
import com.obbedor.component.report.util.ExcelWriteUtil;
import com.obbedor.core.service.IDaoService;
import com.obbedor.core.web.jmesa.action.BaseJmesaAction;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFileChooser;
import javax.swing.UIManager;

import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * 导出控制类
 */
public class Exp extends BaseJmesaAction {
	
	private static final long serialVersionUID = 1L;

    public void exe() {
    }

    public void expXls() {
    }

    public void expPdf() {
    }

    public void expCsv() {
    }

    public void expTxt() {
    }
    
    /**
     * 转向导出页面。
     * 本方法 进行业务逻辑处理
     * @return
     * @throws Exception
     */
    public String exportPage() throws Exception {
    	
		// Each parameter arrives URL-encoded and is decoded as UTF-8 before use; chnName is the
		// comma-separated list of column headings currently shown on the list page.
		String chnName = decodeParam(getRequest().getParameter("chnName"));
		String QT_query = decodeParam(getRequest().getParameter("QT_query"));
		// 列表查询action的路径
		String queryName = decodeParam(getRequest().getParameter("queryName"));
		// Rebuilds the list page's own request URL, e.g. queryName "/app/sys/userList.action" and
		// QT_query "a=1" give "/app/sys/userList.action?a=1".
		String url = queryName + "?" + QT_query;
		String[] nameList = StringUtils.split(chnName,",");
		String title = decodeParam(getRequest().getParameter("title"));
		
		// 查询所有项
		Map<String, String> items = new LinkedHashMap<String, String>();
		
		// 由action路径得到业务配置中的 queryName 键，再取出对应实体类的列信息
		queryName = queryName.substring(getRequest().getContextPath().length(), queryName.length()-".action".length())+ ".queryName";
		// The previous step strips the context path and the trailing ".action", e.g. context
		// "/app" and "/app/sys/userList.action" give the key "/sys/userList.queryName"; the key's
		// config value is the named SQL query whose entity columns are listed, and an unknown
		// query yields an empty map.
		Map<Integer, Column> dbMap = EntityMetadataUtil.getInstance().queryColumnsByEntityName(getBizPropertyValue(queryName));
		for (Integer key : dbMap.keySet()) {
			Column col = dbMap.get(key);
			// Keys are column comments and values are property names; LinkedHashMap keeps the
			// entity's column order, and a repeated comment replaces the earlier value while
			// keeping its first position.
			items.put(col.getColumnCnName(), col.getColumnEnName());
		}
		
		
		// From here queryName holds the derived config key, while url still carries the original
		// action path built before the key was derived.
		getRequest().setAttribute("title", title);
        getRequest().setAttribute("queryName", queryName);
        getRequest().setAttribute("url", url);
        getRequest().setAttribute("nameList", nameList);
        getRequest().setAttribute("items", items);
        getRequest().setAttribute("fileName", title);

        // length is the count of headings shown on the list page and num the count of entity
        // columns offered.
        getRequest().setAttribute("length", nameList.length);
        getRequest().setAttribute("num", items.size());
        return successView;
	}
	
    /**
     * 导出方法
     * 
     * @return
     */
    public String export(){
        // chnName and engName are parallel comma-separated lists: headings for the first row and
        // property names read from each result row. Unlike exportPage, these parameters are used
        // without URL decoding.
        String[] pagePropCnName= StringUtils.split(getRequest().getParameter("chnName"),",");
        
        String[] pagePropEnName= StringUtils.split(getRequest().getParameter("engName"),",");
        String fileName= getRequest().getParameter("tableName");
        String filePath= getRequest().getParameter("filePath");
        String fileType= getRequest().getParameter("expType");
        String queryName = getRequest().getParameter("QT_query");
        
        String path=filePath+java.io.File.separator+fileName+"."+fileType;
        System.out.println("path===" + path);
        // 文件只写在所选文件夹中：文件名与类型不能含路径
        if (!Paths.get(filePath).normalize().equals(Paths.get(path).normalize().getParent())) {
            return responMsg("导出失败,失败的原因为:文件名不能含路径");
        }

        String paramUrl = "";
        // queryName 不带参数时直接作为业务配置键取值；
        // 带参数时(xxx.action?a=1)，拆出参数，并由action路径重新得到 queryName 键
        if(queryName.indexOf("?") != -1){
            String[] url = StringUtils.split(queryName,"?");
            paramUrl = url[1];
            queryName = queryName.substring(getRequest().getContextPath().length(), queryName.indexOf(".action"));
            queryName = queryName + ".queryName";
            queryName = getBizPropertyValue(queryName);
        }else{
            queryName = getBizPropertyValue(queryName);
        }

        Map<String, String> argsMap = new HashMap<String, String>();
        if (ObjectUtils.isNotNull(paramUrl)) {
            // Parameters are comma-separated key=value pairs, not &-separated; a pair with no
            // value part is dropped, so "a=1,b=" puts only a→1 into the query arguments.
            String[] params = paramUrl.split(",");
            for (String param : params) {
                String[] keyValue = StringUtils.split(param, "=");
                if (keyValue.length > 1 && ObjectUtils.isNotNull(keyValue[1])) {
                    argsMap.put(keyValue[0], keyValue[1]);
                }
            }
        }

        // The DAO is looked up from the application context by interface class name and runs the
        // named SQL query with the collected arguments.
        IDaoService daoSevice = (IDaoService) AppContextUtils.getBean(IDaoService.class.getName());
        @SuppressWarnings("rawtypes")
        List list = daoSevice.findEntityByNamedSQLQuery(queryName, argsMap);

        //向EXCEL中写入表头
        String reslut="";
        try {
            // Creates the file at path and writes the heading row. Any failure deletes the file
            // and replies with the error text, and an unexpected exception gives a generic retry
            // message instead.
            ExcelWriteUtil.getInstance().writeHead(pagePropCnName, path);
        } catch (RowsExceededException e) {
            reslut="导出失败,失败的原因为:"+e.getMessage();
            ExcelWriteUtil.getInstance().delFile(path);
            return responMsg(reslut);
        } catch (WriteException e) {
            reslut="导出失败,失败的原因为:"+e.getMessage();
            ExcelWriteUtil.getInstance().delFile(path);
            return responMsg(reslut);
        } catch (IOException e) {
            reslut="导出失败,失败的原因为:"+e.getMessage();
            ExcelWriteUtil.getInstance().delFile(path);
            return responMsg(reslut);
        }catch (Exception e) {
            reslut="导出失败,请重新操作一次";
            ExcelWriteUtil.getInstance().delFile(path);
            return responMsg(reslut);
        }

        //向EXCEL中写入数据
        try {
            // Runs only after the header succeeded and receives no path of its own; each row is
            // read through the property names in pagePropEnName, and on failure the partial file
            // is deleted as above.
            ExcelWriteUtil.getInstance().writeContent(list, pagePropEnName);
        } catch (RowsExceededException e) {
            reslut="导出失败,失败的原因为:"+e.getMessage();
            ExcelWriteUtil.getInstance().delFile(path);
            return responMsg(reslut);
        } catch (WriteException e) {
            reslut="导出失败,失败的原因为:"+e.getMessage();
            ExcelWriteUtil.getInstance().delFile(path);
            return responMsg(reslut);
        } catch (IllegalArgumentException e) {
            reslut="导出失败,失败的原因为:"+e.getMessage();
            ExcelWriteUtil.getInstance().delFile(path);
            return responMsg(reslut);
        } catch (IllegalAccessException e) {
            reslut="导出失败,失败的原因为:"+e.getMessage();
            ExcelWriteUtil.getInstance().delFile(path);
            return responMsg(reslut);
        } catch (IOException e) {
            reslut="导出失败,失败的原因为:"+e.getMessage();
            ExcelWriteUtil.getInstance().delFile(path);
            return responMsg(reslut);
        }catch (Exception e) {
            reslut="导出失败,请重新操作一次";
            ExcelWriteUtil.getInstance().delFile(path);
            return responMsg(reslut);
        }
        if(ObjectUtils.isNull(reslut)){
            // Reports the row count and the saved path, e.g. 25 rows give "共导出25条数据，已保存到："
            // followed by the path.
            reslut="共导出"+list.size()+"条数据，已保存到：\n "+path;
            return responMsg(reslut);
        }
        return null;
    }
    
    /**
     * Opens a folder chooser with the platform look and feel on the machine running this code,
     * starting in filePath, and returns "none" as the result name.
     */
    public String showSaveFile() throws Exception{
        String filePath = getRequest().getParameter("filePath");
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        JFileChooser chooser = new JFileChooser(filePath);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // showOpenDialog blocks until the dialog closes; only APPROVE_OPTION writes the chosen
        // folder's path as the reply body, so a cancelled dialog leaves the body empty.
        int returnVal = chooser.showOpenDialog(null);
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            getResponse().setContentType("application/text;charset=UTF-8");
            try {
                getResponse().getWriter().print(chooser.getSelectedFile().getPath());
            } catch (IOException e) {
            	LogUtils.error(e);
            }
        }
        return "none";
    }
    
    public void openFile() {
    	String path = getRequest().getParameter("fileName");
    	// Backslashes become slashes so one delimiter splits every path segment, e.g. "D:\My
    	// Files\a.xls" becomes "D:/My Files/a.xls".
    	String fileName = path.replace('\\', '/');
    	// 含特殊字符的路径段加上引号，避免被 cmd 解析
    	StringTokenizer st = new StringTokenizer(fileName,"/");
    	while (st.hasMoreTokens()){
    		String sub = st.nextToken();
    		
    		// A segment holding a space or one of these cmd-special characters is wrapped in
    		// double quotes so the shell reads it as one literal part.
    		if (sub.indexOf(" ") != -1 // 查找到 空格
    				|| sub.indexOf("&") != -1 // 查找到 其他的一些特殊字符
    				|| sub.indexOf("(") != -1 
    				|| sub.indexOf(")") != -1 
    				|| sub.indexOf("[") != -1 
    				|| sub.indexOf("]") != -1 
    				|| sub.indexOf("{") != -1 
    				|| sub.indexOf("}") != -1 
    				|| sub.indexOf("^") != -1 
    				|| sub.indexOf("=") != -1 
    				|| sub.indexOf(";") != -1 
    				|| sub.indexOf("!") != -1 
    				|| sub.indexOf("\'") != -1 
    				|| sub.indexOf("+") != -1 
    				|| sub.indexOf(",") != -1 
    				|| sub.indexOf("`") != -1 
    				|| sub.indexOf("~") != -1 
    				) {
    			// Pattern.quote and quoteReplacement keep characters such as ( or $ literal, and
    			// only the first match is replaced, e.g. D:/My Files/a.xls becomes D:/"My
    			// Files"/a.xls.
    			fileName = fileName.replaceFirst(Pattern.quote(sub), Matcher.quoteReplacement("\"" + sub + "\""));
    		}
    		
    	}
    	 try {
			// cmd /c start hands the path to the shell, which opens it with its associated
			// program, and /E:ON turns on command extensions; if cmd cannot be started the error
			// is only logged and no reply is written.
			Runtime.getRuntime().exec(new String[] {"cmd", "/E:ON", "/c", "start", fileName});
		} catch (IOException e) {
			LogUtils.error("找不到该文件", e);
		}
   }
    
    /**
     * 解码并返回参数
     * @param param
     * @return
     */
    public String decodeParam(String param){
        try {
            // "utf8" is an accepted alias of UTF-8; if the charset were unsupported, the raw value
            // is returned undecoded.
            return URLDecoder.decode(param,"utf8");
        } catch (UnsupportedEncodingException e) {
        	LogUtils.error(e.getMessage());
        	return param;
        }
    }
    public String responMsg(String msg){
    	try {
            // UTF-8 keeps the Chinese messages intact. The method returns null so callers can pass
            // it back as their own result once the body is written.
            getResponse().setCharacterEncoding("UTF-8");
            getResponse().getWriter().print(msg);
		} catch (IOException e) {
			LogUtils.error(e);
		}
        return null;
    }
    
}
