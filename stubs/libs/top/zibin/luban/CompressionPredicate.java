// Stand-in for Luban 1.x (top.zibin.luban), not served by any registry here: written from the app's callers.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
