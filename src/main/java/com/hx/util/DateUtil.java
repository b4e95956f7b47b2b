/*
 * Converts between strings and dates using two fixed patterns, date only and date-time, through
 * two shared formatters. Every method is synchronized on the class because SimpleDateFormat keeps
 * mutable state and is not safe for concurrent use. Parse and format failures are printed and
 * turned into a null result.
 */
package com.hx.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
	
	public final static String DEFAULT_DATE_FORMAT_PATTERN		= "yyyy-MM-dd";
	public final static String DEFAULT_DATE_TIME_FORMAT_PATTERN	= "yyyy-MM-dd HH:mm:ss";
	
	private static final DateFormat df 	= new SimpleDateFormat(DEFAULT_DATE_FORMAT_PATTERN);
	private static final DateFormat dtf = new SimpleDateFormat(DEFAULT_DATE_TIME_FORMAT_PATTERN);
	
	public static synchronized Date toDate(String dateStr){
		try {
			return df.parse(dateStr);
		} catch (ParseException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	public static synchronized Date toDateTime(String dateStr){
		try {
			return dtf.parse(dateStr);
		} catch (ParseException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	public static synchronized Timestamp toTimestamp(String dateTimeStr){
		try {
			// Parses with the date-time pattern and wraps the millisecond value, so the nanosecond
			// part of the result is always zero.
			return new Timestamp(dtf.parse(dateTimeStr).getTime());
		} catch (ParseException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	public static synchronized String formatDate(Date date){
		try {
			return df.format(date);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	public static synchronized String formatDateTime(Date date){
		try {
			return dtf.format(date);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
}
