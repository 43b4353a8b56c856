/*
 * Stand-in for a module provider of Context, an internal type of the obfuscated SDK code (a Dagger-built graph) that
 * unnamed/ProvidingFactory was taken from; its real name is lost. It provides the value it was built with.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public class ContextValueProvider implements Provider<Context> {
    private final Context value;

    public ContextValueProvider(Context value) {
        this.value = value;
    }

    public Context provideContext() {
        return value;
    }

    @Override
    public Context get() {
        return provideContext();
    }
}
