/*
 * Streams a stored picture to the HTTP response. The picture service is looked up from the
 * application context and resolves the id request parameter to an input stream. The bytes of that
 * stream are copied unchanged to the servlet output stream. main returns null on both paths, so it
 * names no view; list only returns "list".
 */
package com.obbedor.core.web.widget.action;

import com.obbedor.common.utils.AppContextUtils;
import com.obbedor.core.service.widget.IPictureService;
import com.obbedor.core.web.action.base.BaseAction;

import java.io.InputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

public class BasePictureAction extends BaseAction {

	private static final long serialVersionUID = -1723373580987818255L;

	


	/*
	 * @see com.obbedor.core.web.action.base.BaseAction#main()
	 */
	@Override
	public String main() throws Exception {
		

		IPictureService iPictureService = (IPictureService) AppContextUtils.getBean(IPictureService.class.getName());
		
  		HttpServletResponse response = null;
  		ServletOutputStream out = null;
  		InputStream in = null;
		String id = getRequest().getParameter("id");
		
		in = iPictureService.getPictrueInputStrem(id);
		
		// An unknown id ends here, with no bytes written and no error status set.
		if(in==null){
			return null;
		}
		
		response = getResponse();
		out =   response.getOutputStream();
		
		//根据 图片patId filePath 获取 图片类别
		String ext = iPictureService.getPictureExt(id);
		
		byte[] bytes = new byte[1024*10];
		int len;
		try {
			// Copies in 10 KB chunks. read returns -1 at end of stream, and only the first len
			// bytes of each chunk are written.
			while((len = in.read(bytes))!=-1){
				out.write(bytes, 0, len);
			}
			
			out.flush();
		} finally {
			//返回前台页面一个二进制的byte数组,当做流写.
			out.close();
			// The output stream is closed before the input stream, and both are closed even when
			// copying throws.
			in.close();
		}
		return null;
	}


	/*
	 * @see com.obbedor.core.web.action.base.BaseAction#list()
	 */
	@Override
	public String list() throws Exception {
		
		return "list";
	}



	

}
