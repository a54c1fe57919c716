/*
 * Two named states, START and CENTER, carrying no data or behaviour.
 */
package com.telredex.linker.ui.activity_.workreport.enums;

public enum TranslationState {
    START, CENTER
}
