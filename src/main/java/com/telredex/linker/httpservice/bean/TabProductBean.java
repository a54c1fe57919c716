/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.telredex.linker.httpservice.bean;

public class TabProductBean {
}
