// Stand-in for Moxy 1.5 (com.arellomobile:moxy). The stand-in keeps every presenter with its view
// (LOCAL); the other values are named by the library's API only.
package com.arellomobile.mvp.presenter;

public enum PresenterType {
    LOCAL, WEAK, GLOBAL
}
