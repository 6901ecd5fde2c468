/*
 * Concrete RecyclableSymbol for PS that returns fixed resource ids for its name string,
 * description string and button drawable.
 */
package com.quarefen.yoreciclable.simbols;

import com.quarefen.yoreciclable.R;

public class PsSymbol extends RecyclableSymbol {

    @Override
    public int getName() {
        return R.string.ps_name;
    }

    @Override
    public int getDescription() {
        return R.string.ps_description;
    }

    @Override
    public int getIcon() {
        return R.drawable.ps_symbol_button;
    }
}
