/*
 * Concrete RecyclableSymbol whose three lookups each return a fixed Android resource id: two bags
 * strings and one drawable.
 */
package com.quarefen.yoreciclable.simbols;

import com.quarefen.yoreciclable.R;

public class BagsSymbol extends RecyclableSymbol {

    @Override
    public int getName() {
        return R.string.bags;
    }

    @Override
    public int getDescription() {
        return R.string.bags_description;
    }

    @Override
    public int getIcon() {
        return R.drawable.bag_symbol_button;
    }
}
