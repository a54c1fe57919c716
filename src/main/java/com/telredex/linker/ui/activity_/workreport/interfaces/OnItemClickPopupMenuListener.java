/*
 * Four popup menu callbacks (copy, collection, translation and hiding a translation), each given
 * the item's position.
 */
package com.telredex.linker.ui.activity_.workreport.interfaces;

public interface OnItemClickPopupMenuListener {
    void onItemClickCopy(int position);

    void onItemClickCollection(int position);

    void onItemClickTranslation(int position);

    void onItemClickHideTranslation(int position);
}
