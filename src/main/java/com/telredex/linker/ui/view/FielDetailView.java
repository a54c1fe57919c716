/*
 * Empty concrete class, not an interface, declaring no fields or methods.
 */
package com.telredex.linker.ui.view;

public class FielDetailView {
}
