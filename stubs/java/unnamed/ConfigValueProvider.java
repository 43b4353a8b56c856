/*
 * Stand-in for a module provider of ComponentConfig, an internal type of the obfuscated SDK code (a Dagger-built graph) that
 * unnamed/ProvidingFactory was taken from; its real name is lost. It provides the value it was built with.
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
