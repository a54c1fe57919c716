/*
 * An empty class with no fields or methods beyond the default constructor.
 */
package com.telredex.linker.functional.dataVisualization.bean;

public class MyChartData {
}
