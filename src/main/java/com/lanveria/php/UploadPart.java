/*
 * Holds one part of a multipart upload: the form field name, the file name, the content type and a
 * body. The body is either an InputStream or a byte array, and each constructor fills one of these
 * and leaves the other null. Setters can change any field after construction.
 */
package com.lanveria.php;

import java.io.InputStream;

public class UploadPart{
    private InputStream inputStream;     // 上传文件数据
    private String fileName;    // 文件名称
    private String formName;    // form表单名称
    /**
     * Both constructors overwrite this default with their mine argument, null included, so it only
     * holds until a constructor runs.
     */
    private String contentType     = "application/octet-stream";   // 内容类型
    private byte[] data;
    
    // 构造函数，初始化 form表单名称和上传文件名称
    public UploadPart(InputStream inputStream, String fileName, String formName,String mine){
    	this.inputStream = inputStream;
    	this.fileName = fileName;
    	this.formName = formName;
    	this.contentType = mine;
    }
    
    public UploadPart(byte[] dat, String fileName, String formName,String mine){
    	this.data = dat;
    	this.fileName = fileName;
    	this.formName = formName;
    	this.contentType = mine;
    }
    
    public void setFormName(String name){
    	formName = name;
    }
    
    public String getContentType(){
        return contentType;
    }
    
    public byte[] getData(){
        return data;
    }
    
    public String getFileName(){
        return fileName;
    }
    
    public InputStream getInputStream()
    {
        return inputStream;
    }
    
    public String getFormName()
    {
        return formName;
    }
    
    public void setContentType(String cType){
    	contentType = cType;
    }
    
    public void setData(byte[] dat){
    	data = dat;
    }
    
    public void setFileName(String name){
    	fileName = name;
    }
    
    public void setInputStream(InputStream is){
    	inputStream = is;
    }
}
