/*
 * Image helpers built on ImageIO and Java 2D. isResize reports whether a picture exceeds a target
 * box. resize writes a copy scaled by a single factor that keeps the aspect ratio to a given
 * stream and then closes that stream. Both methods decode the picture by reading their input
 * stream with ImageIO.read.
 */
package com.obbedor.core.web.widget.action;

import com.obbedor.common.utils.StringUtils;

import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class ImageUtils  
{  
	
	
public static boolean isResize(InputStream srcInputStream,int destWidth, int destHeight){
	
	try {
		//原图超出目标大小时需要缩放
		if(srcInputStream==null){
			return false;
		}
		// Any failure is printed and yields false. This includes an undecodable stream, for which
		// read returns null and the getWidth call then throws.
		BufferedImage srcImage = ImageIO.read(srcInputStream);
		int srcImageWidth = srcImage.getWidth(null);  
		int srcImageHeight = srcImage.getHeight(null);
		// Returns true when either side is over its limit; for example, 800x600 against 640x640 is
		// true because 800 > 640.
		if (srcImageWidth > destWidth || srcImageHeight > destHeight) {
			return true;
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	
	
	return false;
}
    
    
    /** 
    * 按比例缩放图片并写入输出流，写完后关闭输出流. 
    *  
    * @param fileExt 
    *            输出图片格式，为空时使用jpeg 
    * @param destWidth 
    *           缩放图片的宽度单位px 
    * @param destHeight 
    *            缩放图片的高度单位px 
    * @throws IOException 
    */  
	public static void resize  
	(InputStream srcInputStream,String fileExt,int destWidth, int destHeight, OutputStream outputStream) 
	throws IOException {  
	
		// A null source returns silently, without writing to or closing outputStream.
		if(srcInputStream==null){
			return;
		}
		
	    BufferedImage srcImage = ImageIO.read(srcInputStream);
	    if(srcImage==null){
	    	throw new IOException("无法读取的图片格式");
	    }
	    
	    int srcImageWidth = srcImage.getWidth(null);
	    int srcImageHeight = srcImage.getHeight(null);
	    
	    // The longer source side decides. For a landscape or square image, destWidth is kept and
	    // destHeight is recomputed; for a portrait image, the reverse. For example, 1000x500 with
	    // destWidth 200 gives destHeight = round(500*200/1000) = 100.
	    if (srcImageWidth >= srcImageHeight) {
	            destHeight = (int)Math.round(srcImageHeight * destWidth * 1.0 / srcImageWidth);
	    } else {
	            destWidth = (int)Math.round(srcImageWidth * destHeight * 1.0 / srcImageHeight);
	    }
		
	   //原图未超出目标大小时保持原大小
	   double sx = 1;
        
	   Image image = srcImage.getScaledInstance(destWidth, destHeight, Image.SCALE_SMOOTH);
	   
	   // The factor stays 1 when the adjusted box is not smaller than the source, so small images
	   // are never enlarged. Otherwise the factor is the ratio on the longer side; for example,
	   // 200/1000 = 0.2 turns 1000x500 into 200x100.
	   if(srcImage.getWidth()>destWidth || srcImage.getHeight()>destHeight){
        if(srcImage.getHeight()>srcImage.getWidth()){
       	 sx = destHeight/ (double)srcImage.getHeight();
        }else{
       	 sx = destWidth/(double)srcImage.getWidth();
        }
	   }
        
        // With null hints the op uses nearest-neighbour interpolation. Passing null as the
        // destination makes filter create a new image of the scaled size.
        AffineTransformOp op = new AffineTransformOp(AffineTransform.getScaleInstance(sx,sx), null);
       
        image = op.filter(srcImage, null);        
        
        System.out.println("FileTypesJudge.getType(srcInputStream) = "+fileExt);
        // A null or empty fileExt falls back to the jpeg format.
        if(StringUtils.isNullOrEmpty(fileExt)){
        	fileExt = "jpeg";
        }
        
        try {
        	// ImageIO.write returns false without throwing when no writer supports fileExt, and
        	// then nothing is written. The finally block closes the caller's stream in every case.
        	ImageIO.write((BufferedImage) image, fileExt, outputStream);
        	outputStream.flush();
        } finally {
        	outputStream.close();
        }
    }  
}
