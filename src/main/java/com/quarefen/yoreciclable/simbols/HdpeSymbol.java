/*
 * Concrete RecyclableSymbol for HDPE that returns fixed resource ids for its name string,
 * description string and button drawable.
 */
package com.quarefen.yoreciclable.simbols;

import com.quarefen.yoreciclable.R;

public class HdpeSymbol extends RecyclableSymbol {

    @Override
    public int getName() {
        return R.string.hdpe_name;
    }

    @Override
    public int getDescription() {
        return R.string.hdpe_description;
    }

    @Override
    public int getIcon() {
        return R.drawable.hdpe_symbol_button;
    }
}
