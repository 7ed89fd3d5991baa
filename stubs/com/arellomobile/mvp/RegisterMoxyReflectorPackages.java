// Stand-in for Moxy 1.5 (com.arellomobile:moxy): names the packages whose MoxyReflector the app's
// generated com.arellomobile.mvp.MoxyReflector merges.
package com.arellomobile.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface RegisterMoxyReflectorPackages {
    String[] value();
}
