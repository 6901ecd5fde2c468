/*
 * Concrete RecyclableSymbol for PP that returns fixed resource ids for its name string,
 * description string and button drawable.
 */
package com.quarefen.yoreciclable.simbols;

import com.quarefen.yoreciclable.R;

public class PpSymbol extends RecyclableSymbol {

    @Override
    public int getName() {
        return R.string.pp_name;
    }

    @Override
    public int getDescription() {
        return R.string.pp_descripion;
    }

    @Override
    public int getIcon() {
        return R.drawable.pp_symbol_button;
    }
}
