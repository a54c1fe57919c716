/*
 * Holds a response whose Data has two int counters and an int array.
 */
package com.telredex.linker.utils.gson;

public class SignPoint {

	public Meta meta;
	public Data data;

	public class Data {

		public int todaySignNum;
		public int signDays;
		public int[] dayAllMoth;
	}
}
