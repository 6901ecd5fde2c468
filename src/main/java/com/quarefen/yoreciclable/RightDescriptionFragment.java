/*
 * Shows one symbol's name and description in two text views, which are found when the view is
 * created.
 */
package com.quarefen.yoreciclable;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarefen.yoreciclable.simbols.RecyclableSymbol;

public class RightDescriptionFragment extends Fragment{

    private TextView mTitleView;
    private TextView mDescriptionView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_right_description, container, false);

        mTitleView =        (TextView) rootView.findViewById( R.id.symbol_name );
        mDescriptionView =  (TextView) rootView.findViewById( R.id.symbol_description );
        return rootView;
    }

    /**
     * Call only after onCreateView has run; before that, both text views are null.
     */
    public void setDescription( RecyclableSymbol symbol ) {
        mTitleView.setText( symbol.getName() );
        mDescriptionView.setText( symbol.getDescription() );
    }


}
