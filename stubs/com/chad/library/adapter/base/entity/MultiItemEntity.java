// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.github.CymChad), not on Maven Central: only the members this app calls.
package com.chad.library.adapter.base.entity;

/** A row that tells a multi-type adapter which layout it takes. */
public interface MultiItemEntity {
    int getItemType();
}
