package com.telredex.linker.ui.view;

import com.telredex.linker.model.response.VisitTypeResponse;

import java.util.List;

/**
 * The visit types to choose from.
 */
public interface VisiTypeView {
    void getVisitType(List<VisitTypeResponse.Data> data);
}
