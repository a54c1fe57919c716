package com.telredex.linker.functional.exam.bean;

public class ExamResultDBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
