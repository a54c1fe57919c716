/*
 * Declares an empty class with no fields or methods.
 */
package com.telredex.linker.utils.bean;

public class HomeData {
}
