// Stand-in for Moxy 1.5 (com.arellomobile:moxy): marks the presenter field that the generated binder fills.
package com.arellomobile.mvp.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface InjectPresenter {
}
