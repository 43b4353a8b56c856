/*
 * Stand-in for the module provider of ComponentState in the Dagger-built graph of
 * unnamed/ProvidingFactory, whose library is not part of this build. It provides the value it was
 * built with.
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
