// Stand-in for EasyFloat (com.lzf.easyfloat), not served by any registry here: written from the app's callers.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    RIGHT
}
