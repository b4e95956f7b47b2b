/*
 * Builds maps and moves values between maps and JavaBeans, and wraps JacksonUtil for JSON. Each
 * bean copy builds its own ConvertUtilsBean and BeanUtilsBean, and regConverters swaps in
 * HxDateConverter for Date and HxStringConverter for String. This way conversions use this code's
 * date handling without altering the library's shared default converters. beanToMap returns string
 * values, while beanToMapKeepType returns the raw property values.
 */
package com.hx.util;

import com.hx.exception.HxRuntimeException;

import java.beans.PropertyDescriptor;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.ConvertUtilsBean;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.beanutils.PropertyUtilsBean;

public class FunctionUtil {
	
	/**
	 * 初始化String数组<br/>
	 */
	public static String[] strArray(String... strs) {
		return strs;
	}
	
	/**
	 * 初始化Object数组<br/>
	 */
	public static Object[] objArray(Object... objs) {
		return objs;
	}
	
	/**
	 * Pairs the arguments as key, value, key, value: strKeyMap("a", 1, "b", 2) gives {a=1, b=2}.
	 * Each key must be a String or the cast fails, and a repeated key keeps the later value.
	 */
	public static Map<String, ?> strKeyMap(Object... objs){
        if (objs == null) return null;
        if (objs.length % 2 == 1) {
		    throw new HxRuntimeException("输入参数个数不正确");
		}
		int i = 0;
		String key = null;
		Map<String, Object> map = new HashMap<String, Object>();
		for (Object kv : objs){
			if (i % 2 == 0){
				key = (String)kv;
			}else{
				map.put(key, kv);
			}
			
			i ++;
		}
		return map;
	}
	
	public static Object mapToBean(Object bean, Map map){
	    // A null bean or map returns the bean unchanged; otherwise populate copies each map entry
	    // onto the matching property, converting through the registered converters.
	    if (bean == null || map == null) return bean;
		ConvertUtilsBean convertUtilsBean = new ConvertUtilsBean(); 
        convertUtilsBean = regConverters(convertUtilsBean);  		
		BeanUtilsBean beanUtilsBean = new BeanUtilsBean( convertUtilsBean, new PropertyUtilsBean() );  
        try {
        	beanUtilsBean.populate(bean, map);    
        }catch (Exception ex){
        	throw new HxRuntimeException(ex);
        }
        return bean;
	}
	
	public static Map beanToMap(Object bean, String... includes){
		Map map = new HashMap();
		if (bean == null) return map;
		ConvertUtilsBean convertUtilsBean = new ConvertUtilsBean(); 
        convertUtilsBean = regConverters(convertUtilsBean);  		
		BeanUtilsBean beanUtilsBean = new BeanUtilsBean( convertUtilsBean, new PropertyUtilsBean() ); 
		try{
		    if (includes == null || includes.length == 0) {
		        // describe turns every readable property into a string through the registered
		        // String converter, so a Date becomes yyyy-MM-dd and a Timestamp becomes
		        // yyyy-MM-dd HH:mm:ss.
		        map = beanUtilsBean.describe(bean);  
            }else{
                for (String property : includes) {
                    map.put(property, beanUtilsBean.getProperty(bean, property));
                }
            }		    
		}catch(Exception ex){
			throw new RuntimeException(ex);
		}
		return map;
	}
	
	public static Map<String, Object> beanToMapKeepType(Object bean, String... includes){
		// PropertyUtils reads values without conversion, so a Date stays a Date. When includes is
		// given only those names are read; otherwise every property except the getClass-derived
		// "class" entry is read.
		PropertyDescriptor[] pDescs = PropertyUtils.getPropertyDescriptors(bean); 
		Map<String, Object> result = new HashMap<String, Object>();
		if (includes != null && includes.length > 0) {
			for (String inc : includes) {
				try {
					result.put(inc, PropertyUtils.getProperty(bean, inc));
				}catch(Exception x) {
					x.printStackTrace();
					throw new HxRuntimeException(x);
				} 
			}
		}else {
			for(PropertyDescriptor pd : pDescs){
				String propertyName = pd.getName(); 
				try{ 
					if(!"class".equals(propertyName)){ 
						result.put(propertyName, PropertyUtils.getProperty(bean, propertyName)); 
					} 
				}catch(Exception x){
					x.printStackTrace();
					throw new HxRuntimeException(x);
				} 
			}
		}		
		return result;
	}
	
	/**
	 * Replaces the Date and String converters on the given instance only and returns that same
	 * instance.
	 */
	private static ConvertUtilsBean regConverters(ConvertUtilsBean convertUtilsBean) {
	    convertUtilsBean.deregister(java.util.Date.class);
        convertUtilsBean.register(new HxDateConverter(), java.util.Date.class );    
        
        convertUtilsBean.deregister(java.lang.String.class);
        convertUtilsBean.register(new HxStringConverter(), java.lang.String.class );
	    return convertUtilsBean;
	}
	
	/**
	 * 代替BeanUtils.setProperty，解决DateConverter日期转换问题
	 */
	public static void setProperty(Object bean, String pName, Object pVal){
		ConvertUtilsBean convertUtilsBean = new ConvertUtilsBean(); 
        convertUtilsBean = regConverters(convertUtilsBean);  		
		BeanUtilsBean beanUtilsBean = new BeanUtilsBean( convertUtilsBean, new PropertyUtilsBean() );  
		try{
			// Every failure, including conversion errors, is only printed, so the caller cannot
			// tell whether the property was set.
			beanUtilsBean.setProperty(bean, pName, pVal);  
		}catch(Throwable t){
			t.printStackTrace();
		}
	}
	
	public static void mergeProperties(Object fromBean, Object toBean, String... properties) {
	    if (properties == null || properties.length == 0) return;
	    ConvertUtilsBean convertUtilsBean = new ConvertUtilsBean();
        convertUtilsBean = regConverters(convertUtilsBean);          
        BeanUtilsBean beanUtilsBean = new BeanUtilsBean( convertUtilsBean, new PropertyUtilsBean() );  
        for (String p : properties) {
        	try {
        		// Reads the raw value from fromBean and sets it on toBean with conversion; a
        		// failure stops the loop and throws, leaving properties already copied in place.
        		beanUtilsBean.setProperty(toBean, p, PropertyUtils.getProperty(fromBean, p));
        	}catch (Throwable t) {
				t.printStackTrace();
				throw new HxRuntimeException(t);
			}
		}
	}
	
	/**
	 * The JSON helpers below only delegate to JacksonUtil.
	 */
	public static String toJson(Object obj){
		return JacksonUtil.toJson(obj);
	}
	
	public static String toJson(Object obj, String... includes){
		return JacksonUtil.toJson(obj, includes);
	}
	
	public static <T> T jsonToObj(String jsonStr, Class<T> clz){
		return JacksonUtil.jsonToObj(jsonStr, clz);
	}
	
	public static <T> List<T> jsonToList(String jsonStr, Class<T> clz){
		return JacksonUtil.jsonToList(jsonStr, clz);
	}
	
	public static Map<String, Object> jsonToMap(String jsonStr){		
		return JacksonUtil.jsonToMap(jsonStr);
	}
	
	public static List<Map<String, Object>> jsonToListMap(String jsonStr){		
		return JacksonUtil.jsonToListMap(jsonStr);
	}
	
}
