/*
 * Holds one static, mutable list of views shared process-wide.
 */
package com.quarefen.yoreciclable.manager;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataContainerManager {

    public static List<View> helpSymbolViews = new ArrayList<>();

}
