/*
 * Concrete RecyclableSymbol for PET, returning fixed resource ids for its name and description
 * strings and button drawable.
 */
package com.quarefen.yoreciclable.simbols;

import com.quarefen.yoreciclable.R;

public class PetSymbol extends RecyclableSymbol {

	@Override
	public int getName() {
		return R.string.pet_name;
	}

	@Override
	public int getDescription() {
		return R.string.pete_description;
	}

	@Override
	public int getIcon() {
		return R.drawable.pet_symbol_button;
	}

}
