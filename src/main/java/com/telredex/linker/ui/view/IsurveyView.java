/*
 * Empty callback interface that SurveyPresenter uses as its view type.
 */
package com.telredex.linker.ui.view;

public interface IsurveyView {
}
