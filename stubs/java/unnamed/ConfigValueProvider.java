/*
 * Stand-in for the module provider of ComponentConfig in the Dagger-built graph of
 * unnamed/ProvidingFactory, whose library is not part of this build. It provides the value it was
 * built with.
 */
package unnamed;

import javax.inject.Provider;

public class ConfigValueProvider implements Provider<ComponentConfig> {
    private final ComponentConfig value;

    public ConfigValueProvider(ComponentConfig value) {
        this.value = value;
    }

    public ComponentConfig provideConfig() {
        return value;
    }

    @Override
    public ComponentConfig get() {
        return provideConfig();
    }
}
