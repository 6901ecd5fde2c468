/*
 * Contract for a staggered-grid item: getView supplies the item's view and getViewHeight its
 * height for layout.
 */
package com.quarefen.yoreciclable.customs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class StaggeredGridViewItem {

    public abstract View getView(LayoutInflater inflater, ViewGroup parent);
    public abstract int getViewHeight(LayoutInflater inflater, ViewGroup parent);

}
