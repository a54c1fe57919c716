/*
 * Smooth-scrolls a RecyclerView toward adapter position n. The method picks one of three cases by
 * where n lies relative to the first and last attached children: before them, among them, or after
 * them.
 */
package com.telredex.linker.ui.activity_;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

public class H5webViewDemo extends AppCompatActivity {

    private boolean mShouldScroll;
    private int mToPosition;

    /**
     * 滑动到指定位置
     *
     * @param mRv
     * @param n
     */
    private void smoothMoveToPosition(RecyclerView mRv, final int n) {
        // 第一个可见位置
        int firstItem = mRv.getChildLayoutPosition(mRv.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRv.getChildLayoutPosition(mRv.getChildAt(mRv.getChildCount() - 1));

        if (n < firstItem) {
            // 如果跳转位置在第一个位置之前，比如说第一个可见项是第十项，而我们要跳转到第五项
            // 那么直接调用recyclerView.smoothScrollToPosition(n)向上滚动就可以了。
            mRv.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // 如果要跳转的项在当前可见项之中，那么我们需要知道要跳转的位置在xxxx页面中的top值
            // 调用recyclerView.smoothScrollBy(0, top)进行移动。
            int movePosition = n - firstItem;
            // Example: with firstItem 10 and n 12, movePosition is 2, so the list scrolls by the
            // third child's top offset and brings item 12 to the top; the bounds check keeps
            // getChildAt within the attached children.
            if (movePosition >= 0 && movePosition < mRv.getChildCount()) {
                int top = mRv.getChildAt(movePosition).getTop();
                mRv.smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的项在当前可见项的后面。
            // 那么先调用recyclerView.smoothScrollToPosition(n)，先滑动到指定项，
            // 由于在smoothScrollToPosition这个方法的内部判断逻辑中，会判断滑动的项在不在一个屏幕内
            // 如果不在一个屏幕内（大于一个屏幕），那么会先调用scrollToPosition(n)，先不带滚动性的跳转到一个新位置。
            // 而我们最终需要实现的滚动性的移动，所以在
            mRv.smoothScrollToPosition(n);
            // 然后我们设置mShouldScroll为true。
            mToPosition = n;
            mShouldScroll = true;
        }

    }
}
