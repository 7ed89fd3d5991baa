// Stand-in for Moxy 1.5 (com.arellomobile:moxy): marks a presenter that has a generated view state.
package com.arellomobile.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface InjectViewState {
}
