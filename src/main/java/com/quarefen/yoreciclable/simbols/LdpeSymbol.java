/*
 * Concrete RecyclableSymbol for LDPE that returns fixed resource ids for its name string,
 * description string and button drawable.
 */
package com.quarefen.yoreciclable.simbols;

import com.quarefen.yoreciclable.R;

public class LdpeSymbol extends RecyclableSymbol {

    @Override
    public int getName() {
        return R.string.ldpe_name;
    }

    @Override
    public int getDescription() {
        return R.string.ldpe_description;
    }

    @Override
    public int getIcon() {
        return R.drawable.ldpe_symbol_button;
    }
}
