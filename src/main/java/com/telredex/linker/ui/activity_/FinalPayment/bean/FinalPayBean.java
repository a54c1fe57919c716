/*
 * Declares an empty class with no fields or methods.
 */
package com.telredex.linker.ui.activity_.FinalPayment.bean;

public class FinalPayBean {
}
