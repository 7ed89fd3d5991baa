// Stand-in for Moxy 1.5 (com.arellomobile:moxy), which no registry serves: the view marker interface.
package com.arellomobile.mvp;

public interface MvpView {
}
