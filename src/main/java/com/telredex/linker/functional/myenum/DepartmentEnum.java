/*
 * Four constants with no fields or methods; their ordinals follow declaration order, with KESHI as
 * 0.
 */
package com.telredex.linker.functional.myenum;

public enum DepartmentEnum {
    KESHI, ZHICHENG, ZHIWEI, BUMENG
}
