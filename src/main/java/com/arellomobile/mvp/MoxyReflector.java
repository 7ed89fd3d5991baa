package com.arellomobile.mvp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's reflector, as moxy-compiler generates it; for now it holds only the auth module's
 * presenters, views and strategies (the package named in @RegisterMoxyReflectorPackages).
 */
public final class MoxyReflector {

   private static Map<Class<?>, Object> sViewStateProviders;
   private static Map<Class<?>, List<Object>> sPresenterBinders;
   private static Map<Class<?>, Object> sStrategies;

   static {
      sViewStateProviders = new HashMap<>();

      sPresenterBinders = new HashMap<>();

      sStrategies = new HashMap<>();

      sViewStateProviders.putAll(com.alsavo.auth.MoxyReflector.getViewStateProviders());
      sPresenterBinders.putAll(com.alsavo.auth.MoxyReflector.getPresenterBinders());
      sStrategies.putAll(com.alsavo.auth.MoxyReflector.getStrategies());
   }

   public static Object getViewState(Class<?> presenterClass) {
      ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
      if (viewStateProvider == null) {
         return null;
      }

      return viewStateProvider.getViewState();
   }

   public static List<Object> getPresenterBinders(Class<?> delegated) {
      return sPresenterBinders.get(delegated);
   }

   public static Object getStrategy(Class<?> strategyClass) {
      return sStrategies.get(strategyClass);
   }
}
