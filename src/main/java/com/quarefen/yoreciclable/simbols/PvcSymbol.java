/*
 * Concrete RecyclableSymbol for PVC that returns fixed resource ids for its name string,
 * description string and button drawable.
 */
package com.quarefen.yoreciclable.simbols;

import com.quarefen.yoreciclable.R;

public class PvcSymbol extends RecyclableSymbol {

    @Override
    public int getName() {
        return R.string.pvc_name;
    }

    @Override
    public int getDescription() {
        return R.string.pvc_description;
    }

    @Override
    public int getIcon() {
        return R.drawable.pvc_symbol_button;
    }
}
