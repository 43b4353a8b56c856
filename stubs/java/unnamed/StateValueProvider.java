/*
 * Stand-in for a module provider of ComponentState, an internal type of the obfuscated SDK code (a Dagger-built graph) that
 * unnamed/ProvidingFactory was taken from; its real name is lost. It provides the value it was built with.
 */
package unnamed;

import javax.inject.Provider;

public class StateValueProvider implements Provider<ComponentState> {
    private final ComponentState value;

    public StateValueProvider(ComponentState value) {
        this.value = value;
    }

    public ComponentState provideState() {
        return value;
    }

    @Override
    public ComponentState get() {
        return provideState();
    }
}
