/*
 * Wraps a single empty nested static class named Data; neither class has fields.
 */
package com.telredex.linker.model.response;

public class TaskResponse {

    public static class Data {
    }
}
