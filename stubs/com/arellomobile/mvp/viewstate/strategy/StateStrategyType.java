// Stand-in for Moxy 1.5 (com.arellomobile:moxy): the strategy a view interface or method asks for
// (read by the annotation processor, which does not run here: the generated commands name it).
package com.arellomobile.mvp.viewstate.strategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
public @interface StateStrategyType {
    Class<? extends StateStrategy> value();
}
