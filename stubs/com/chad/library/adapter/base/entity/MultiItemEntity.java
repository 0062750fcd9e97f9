/*
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (not served): a row that says
 * which of a BaseMultiItemQuickAdapter's layouts it uses.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** The type registered with BaseMultiItemQuickAdapter.addItemType. */
    int getItemType();
}
