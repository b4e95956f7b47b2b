/*
 * Tests FunctionUtil's bean and JSON helpers on a Person with string, int, Date and Timestamp
 * properties. person() builds the shared fixture from text values, so most tests also depend on
 * converting text to int and Date. The coverage spans key/value maps, filling and merging beans,
 * turning beans into text or typed maps, and JSON round trips.
 */
package com.hx.util;

import static org.junit.Assert.*;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.hx.exception.HxRuntimeException;

public class FunctionUtilTest {

	public static class Person {
		private String name;
		private int age;
		private Date birthday;
		private Timestamp seen;

		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public int getAge() {
			return age;
		}
		public void setAge(int age) {
			this.age = age;
		}
		public Date getBirthday() {
			return birthday;
		}
		public void setBirthday(Date birthday) {
			this.birthday = birthday;
		}
		public Timestamp getSeen() {
			return seen;
		}
		public void setSeen(Timestamp seen) {
			this.seen = seen;
		}
	}

	/**
	 * Every value is text: "42" must become the int 42, and "2024-03-05" must become a Date for
	 * the assertions that follow.
	 */
	private static Person person() {
		return (Person) FunctionUtil.mapToBean(new Person(),
				FunctionUtil.strKeyMap("name", "Ann", "age", "42", "birthday", "2024-03-05"));
	}

	@Test
	public void strKeyMapPairsKeysWithValues() {
		// Arguments alternate key and value; the repeated "a" keeps its last value, 3, leaving two
		// keys.
		Map<String, ?> map = FunctionUtil.strKeyMap("a", 1, "b", 2, "a", 3);
		assertEquals(2, map.size());
		assertEquals(3, map.get("a"));
		try {
			// An odd count leaves "b" without a value and is expected to throw HxRuntimeException.
			FunctionUtil.strKeyMap("a", 1, "b");
			fail();
		} catch (HxRuntimeException e) {
		}
	}

	@Test
	public void fillsABeanFromAMap() {
		Person p = person();
		assertEquals(42, p.getAge());
		assertEquals("2024-03-05", DateUtil.formatDate(p.getBirthday()));
		// Text longer than a plain date keeps its time, matching HxDateConverter's switch to
		// date-time parsing.
		FunctionUtil.setProperty(p, "birthday", "2024-03-05 14:30:00");
		assertEquals("2024-03-05 14:30:00", DateUtil.formatDateTime(p.getBirthday()));

		Person to = new Person();
		to.setName("kept");
		// Only the named properties are copied, so to keeps its own name.
		FunctionUtil.mergeProperties(p, to, "age", "birthday");
		assertEquals(42, to.getAge());
		assertEquals(p.getBirthday(), to.getBirthday());
		assertEquals("kept", to.getName());
	}

	@Test
	public void turnsABeanIntoAMap() {
		Person p = person();
		p.setSeen(DateUtil.toTimestamp("2024-03-05 14:30:00"));
		Map map = FunctionUtil.beanToMap(p);
		// Values come back as text: the int as "42", the Date in date form and the Timestamp in
		// date-time form.
		assertEquals("42", map.get("age"));
		assertEquals("2024-03-05", map.get("birthday"));
		assertEquals("2024-03-05 14:30:00", map.get("seen"));
		assertEquals(Collections.singletonMap("age", "42"), FunctionUtil.beanToMap(p, "age"));

		Map<String, Object> typed = FunctionUtil.beanToMapKeepType(p);
		assertEquals(42, typed.get("age"));
		// The typed map holds the same Date instance, and the getClass property is left out.
		assertSame(p.getBirthday(), typed.get("birthday"));
		assertFalse(typed.containsKey("class"));
	}

	@Test
	public void writesAndReadsJson() {
		Person p = person();
		// Both sides go through jsonToMap so that key order and number types compare alike; the
		// names limit the output to name and age.
		assertEquals(FunctionUtil.jsonToMap("{\"name\":\"Ann\",\"age\":42}"), FunctionUtil.jsonToMap(FunctionUtil.toJson(p, "name", "age")));
		List<Map<String, Object>> list = FunctionUtil.jsonToListMap(FunctionUtil.toJson(Arrays.asList(p, p), "name"));
		assertEquals(Arrays.asList(Collections.singletonMap("name", "Ann"), Collections.singletonMap("name", "Ann")), list);

		Person back = FunctionUtil.jsonToObj(FunctionUtil.toJson(p), Person.class);
		assertEquals("Ann", back.getName());
		assertEquals(p.getBirthday(), back.getBirthday());
		// One Person is built per array element; the second one has age 2.
		assertEquals(2, FunctionUtil.jsonToList("[{\"age\":1},{\"age\":2}]", Person.class).get(1).getAge());
		try {
			// Malformed JSON is expected to be reported as HxRuntimeException.
			FunctionUtil.jsonToMap("{");
			fail();
		} catch (HxRuntimeException e) {
		}
	}

}
