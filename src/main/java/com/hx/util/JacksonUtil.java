/*
 * Serializes objects to JSON and reads JSON back through one ObjectMapper shared by every call.
 * The include-list and collection variants first flatten each bean to a map with FunctionUtil and
 * then serialize the map, so only the chosen properties appear. Every failure is printed and
 * rethrown as HxRuntimeException.
 */
package com.hx.util;

import com.hx.exception.HxRuntimeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

public class JacksonUtil {

	private static ObjectMapper oMapper = new ObjectMapper();
	
	public static ObjectMapper jacksonMapper(){
		return oMapper;
	}
	
	/**
	 * 对象转json
	 */
	public static String toJson(Object obj){
		String jsonStr = null; 
		try{
			jsonStr = jacksonMapper().writeValueAsString(obj);  
		}catch(Exception x){
			x.printStackTrace();
			throw new HxRuntimeException(x);
		} 
		return jsonStr;
	}
	
	/**
	 * list 转 json
	 */
	public static String listToJson(Object obj){
		// The cast fails for anything that is not a Collection. Elements pass through beanToMap,
		// so their values are serialized as strings. A call whose argument has static type
		// Collection picks the other listToJson overload instead.
		Collection cols 	= (Collection)obj;
		List<Map> mapList 	= new ArrayList<Map>();
		for(Object col : cols){
		    Map map = FunctionUtil.beanToMap(col);
		    mapList.add(map);
		}
		return toJson(mapList);
	}
	
	/**
	 * 只转换指定的属性
	 * @param obj
	 * @param includes
	 */
	public static String toJson(Object obj, String... includes){
		if (includes == null || includes.length == 0) {
			return toJson(obj);
		}
		// For a Collection each element is reduced to the named properties, so includes "id",
		// "name" over two beans yields a JSON array of two objects with just those keys.
		if (obj instanceof Collection){
			Collection cols = (Collection)obj;
			List<Map> mapList 	= new ArrayList<Map>();
			for(Object col : cols){
			    Map map = FunctionUtil.beanToMapKeepType(col, includes);
			    mapList.add(map);
			}
			return toJson(mapList);
		}else{
		    Map map = FunctionUtil.beanToMapKeepType(obj, includes);
			return toJson(map);
		}		
	}
	
	/**
	 * List转为json
	 * @param cols
	 */
	public static String listToJson(Collection cols){
		List<Map> mapList 	= new ArrayList<Map>();
		for(Object col : cols){
		    // Values keep their types, so dates and numbers are serialized by Jackson rather than
		    // as preformatted strings.
		    Map map = FunctionUtil.beanToMapKeepType(col);
		    mapList.add(map);
		}
		return toJson(mapList);
	}
	
	/**
	 * json字符串转对象
	 * @param <T>
	 * @param jsonStr
	 * @param clz
	 */
	public static <T> T jsonToObj(String jsonStr, Class<T> clz){
		T obj = null;
		try{
			obj = jacksonMapper().readValue(jsonStr, clz);  
		}catch(Exception x){
			x.printStackTrace();
			throw new HxRuntimeException(x);
		} 
		return obj;
	}

	/**
	 * json字符串转为列表对象
	 * @param jsonStr
	 * @param clz
	 */
	public static <T> List<T> jsonToList(String jsonStr, Class<T> clz){
		List<T> lst = null;
		try{
			// Building an ArrayList type of clz makes Jackson bind each element to clz instead of
			// to a generic map.
			lst = jacksonMapper().readValue(jsonStr, 
				jacksonMapper().getTypeFactory().constructCollectionType(java.util.ArrayList.class, clz) );  
		}catch(Exception x){
			x.printStackTrace();
			throw new HxRuntimeException(x);
		} 
		return lst;
	}
	
	/**
	 * jsonStr转map
	 * @param jsonStr
	 */
	public static Map<String, Object> jsonToMap(String jsonStr){
		Map<String, Object> map = null;
		try{
			map = jacksonMapper().readValue(jsonStr, new TypeReference< Map<String, Object> >(){}); 
		}catch(Exception x){
			x.printStackTrace();
			throw new HxRuntimeException(x);
		} 
		return map;
	}
	
	/**
	 * 将jsonStr转为Map列表
	 * @param jsonStr
	 */
	public static List<Map<String, Object>> jsonToListMap(String jsonStr){
		List<Map<String, Object>> list = null;
		try{
			list = jacksonMapper().readValue(jsonStr, new TypeReference<List<Map<String, Object>>>(){}); 
		}catch(Exception x){
			x.printStackTrace();
			throw new HxRuntimeException(x);
		} 
		return list;
	}
	
}
