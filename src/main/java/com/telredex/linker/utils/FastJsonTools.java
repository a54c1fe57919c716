/*
 * Wrappers around fastjson that convert JSON text to objects, lists or maps and back, catching any
 * exception. When parsing throws, getPerson prints the stack trace and returns null. The two list
 * readers then return the empty list they started with, and createJsonString returns an empty
 * string.
 */
package com.telredex.linker.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FastJsonTools {
	 public static <T> T getPerson(String jsonString, Class<T> cls) {
	        T t = null;
	        try {
	            t = JSON.parseObject(jsonString, cls);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        return t;
	    }
	 
	    public static <T> List<T> getPersons(String jsonString, Class<T> cls) {
	        List<T> list = new ArrayList<T>();
	        try {
	            list = JSON.parseArray(jsonString, cls);
	        } catch (Exception e) {

	        }
	        return list;
	    }
	 
	    /**
	     * 获取List<Map<String,Object>>
	     */
	    public static List<Map<String, Object>> getListMap(String jsonString) {
	        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	        try {
	            list = JSON.parseObject(jsonString, new TypeReference<List<Map<String, Object>>>() {
	            });
	        } catch (Exception e) {

	        }
	        return list;
	    }
	    public static String createJsonString(Object value) {   
	        String jsonString = ""; 
	        try {
	        	jsonString = JSON.toJSONString(value);
	        } catch (Exception e) {
	        	
	        }  
	        return jsonString;   
	    }
}
