// Stand-in for Moxy 1.5 (com.arellomobile:moxy): the generated providers make a presenter's view state.
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

public abstract class ViewStateProvider {
    public abstract MvpViewState getViewState();
}
