// Stand-in for Moxy 1.5 (com.arellomobile:moxy): the commands a view state keeps, each kept or
// dropped as its strategy says. The strategy instances come from the app's generated
// com.arellomobile.mvp.MoxyReflector.getStrategy(Class) when it is there.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ViewCommands<View extends MvpView> {
    private static final Map<Class<?>, StateStrategy> STRATEGIES = new HashMap<>();

    private final List<ViewCommand<View>> state = new ArrayList<>();

    public void beforeApply(ViewCommand<View> viewCommand) {
        strategy(viewCommand).beforeApply(state, viewCommand);
    }

    public void afterApply(ViewCommand<View> viewCommand) {
        strategy(viewCommand).afterApply(state, viewCommand);
    }

    public Set<ViewCommand<View>> getCurrentState() {
        return new HashSet<>(state);
    }

    /** Replays the kept commands, in order, to a view that has just attached, less those it got before. */
    public void reapply(View view, Set<ViewCommand<View>> alreadyApplied) {
        for (ViewCommand<View> command : new ArrayList<>(state)) {
            if (alreadyApplied.contains(command)) {
                continue;
            }
            command.apply(view);
            afterApply(command);
        }
    }

    private static StateStrategy strategy(ViewCommand<?> command) {
        Class<? extends StateStrategy> type = command.getStrategyType();
        synchronized (STRATEGIES) {
            StateStrategy strategy = STRATEGIES.get(type);
            if (strategy == null) {
                try {
                    strategy = (StateStrategy) fromReflector(type);
                    if (strategy == null) {
                        strategy = type.newInstance();
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                STRATEGIES.put(type, strategy);
            }
            return strategy;
        }
    }

    private static Object fromReflector(Class<?> type) throws ReflectiveOperationException {
        try {
            return Class.forName("com.arellomobile.mvp.MoxyReflector")
                    .getMethod("getStrategy", Class.class).invoke(null, type);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
